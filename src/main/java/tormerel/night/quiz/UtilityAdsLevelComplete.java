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
 * Sizes and fills the banner container on the level-complete screen. The activity must already
 * have set a layout holding ll_banner_levelcomplete, because the lookup happens only once, here.
 */
public class UtilityAdsLevelComplete 
{
	Activity activity;
	LinearLayout adLayout;

	public UtilityAdsLevelComplete(Activity activity) 
	{
		this.activity = activity;
		adLayout = (LinearLayout) this.activity.findViewById(R.id.ll_banner_levelcomplete);
	}

	// Calculate and define the height for Smart Banner (auto adjust depending on
	// screen size)
	public void setLayoutForSmartBanner()
	{
		// Getting the threshold values, create screen size states
		// SMALL, NORMAL, LARGE
		int SMALL_SCREEN_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, activity
				.getResources().getDisplayMetrics());
		// Both thresholds are converted to pixels so they compare with the pixel height from
		// getSize. At density 2.0, 400dp is 800px and 720dp is 1440px.
		int LARGE_SCREEN_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 720, activity
				.getResources().getDisplayMetrics());

		// Getting display height
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int displayHeight = size.y;

		// Calculating the corresponding DIP height
		int smartBannerHeight = 0;
		// Heights below 400dp get a 32dp container, 400dp to 720dp inclusive get 50dp, and
		// anything taller gets 90dp, the heights of a smart banner.
		if (displayHeight < SMALL_SCREEN_SIZE) 
		{
			smartBannerHeight = 32;
		} 
		else if (displayHeight >= SMALL_SCREEN_SIZE
				&& displayHeight <= LARGE_SCREEN_SIZE)
		{
			smartBannerHeight = 50;
		}
		else 
		{
			smartBannerHeight = 90;
		}

		// Set the height of the LL that contain ads
		adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, smartBannerHeight, activity.getResources()
						.getDisplayMetrics());
		// Changing the params height alone does not resize the view until a new layout pass runs.
		adLayout.requestLayout();
	}

	// Display Smart Banner ads for screen orientation change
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
		// This fixed id lets the next call find and remove this banner before adding a fresh one.
		mAdView.setId(R.id.adView_levelcomplete);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));

		// Remove the previous ad view from LL and add the new adView to LL
		adLayout.removeView(activity.findViewById(R.id.adView_levelcomplete));
		// The previous banner carries the same id, so removing it first keeps only one banner in
		// the container across orientation changes.
		adLayout.addView(mAdView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		// Load the banner ad
		mAdView.loadAd(adRequest);
	}
}
