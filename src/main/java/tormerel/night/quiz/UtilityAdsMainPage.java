package tormerel.night.quiz;

import android.app.Activity;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Same sizing and banner logic as the level-complete screen, but bound to ll_bannermainpg. That
 * view must exist in the current content view when this is constructed.
 */
public class UtilityAdsMainPage 
{
	Activity activity;
	LinearLayout adLayout;

	public UtilityAdsMainPage(Activity activity)
	{
		this.activity = activity;
		adLayout = (LinearLayout) this.activity.findViewById(R.id.ll_bannermainpg);	
	}

	// Calculate and Define the height for Smart Banner (auto adjust depending on
	// Screen Size)
	public void setLayoutForSmartBanner()
	{
		// Getting the threshold values, create screen size states: SMALL, NORMAL,LARGE
		int SMALL_SCREEN_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400,
				activity.getResources().getDisplayMetrics());
		
		// The dp thresholds become pixels to match the units of size.y. At density 3.0, 400dp
		// becomes 1200px and 720dp becomes 2160px.
		int LARGE_SCREEN_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 720,
				activity.getResources().getDisplayMetrics());

		// Getting display height
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int displayHeight = size.y;

		// Calculate the corresponding DIP height
		int smartBannerHeight = 0;
		// The range is inclusive at both ends for the middle band, so a height of exactly 720dp
		// still gets 50dp.
		if (displayHeight < SMALL_SCREEN_SIZE) 
		{
			smartBannerHeight = 32;
		} 
		else if (displayHeight >= SMALL_SCREEN_SIZE && displayHeight <= LARGE_SCREEN_SIZE) 
		{
			smartBannerHeight = 50;
		} 
		else 
		{
			smartBannerHeight = 90;
		}

		// Set the height of the LL that contain ads
		adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				smartBannerHeight, activity.getResources().getDisplayMetrics());
		// Forces a new layout pass so the new height takes effect.
		adLayout.requestLayout();
	}

	// Display Smart Ads for screen orientation change
	public void displaySmartBannerAdsForOrientationChange() 
	{
		// Get height of layout smart banner
		setLayoutForSmartBanner();

		// Create an ad: type, size, position and id.
		// The Ad Unit ID is read from the string resources
		AdView mAdView = new AdView(activity);
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mAdView.setLayoutParams(params);
		// The id is reused by every banner created here, which is how the removal step below finds
		// the old one.
		mAdView.setId(R.id.adView_mainpage);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));

		// Remove the previous ad view from LL and add the new adView to LL
		adLayout.removeView(activity.findViewById(R.id.adView_mainpage));
		// Removing first means repeated calls replace the banner instead of stacking several in
		// the container.
		adLayout.addView(mAdView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load the banner ad
		mAdView.loadAd(adRequest);
	}
}
