package tormerel.night.quiz;

import android.app.Activity;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class UtilityAdsAllLevels {
    Activity activity;
    LinearLayout adLayout;

    public UtilityAdsAllLevels(Activity activity) {
        this.activity = activity;
        // The content view must already be set, or findViewById returns null and
        // setLayoutForSmartBanner fails on its first use of adLayout.
        adLayout = (LinearLayout) activity.findViewById(R.id.ll_bannerallevels);
    }

    // identify dp in terms of px. for size based width and height
    public void setLayoutForSmartBanner() {
        // The dp thresholds are converted to pixels using the display density. At density 2.0 they
        // are 800px and 1440px, so a 1280px-high screen gets a 50dp (100px) banner.
        int _400dpInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, activity.getResources().getDisplayMetrics());
        int _720dpInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 720, activity.getResources().getDisplayMetrics());
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Height follows the current orientation, so the same device can land in a different band
        // after rotation.
        int screenHInPx = size.y;

        // Banner height in dp by screen height: below 400dp, up to 720dp, above 720dp
        int adsLayoutHeightInDp = 0;
        if (screenHInPx < _400dpInPx) {
            adsLayoutHeightInDp = 32;
        } else if (screenHInPx >= _400dpInPx && screenHInPx <= _720dpInPx) {
            adsLayoutHeightInDp = 50;
        } else {
            adsLayoutHeightInDp = 90;
        }
        adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adsLayoutHeightInDp,
                activity.getResources().getDisplayMetrics());
        adLayout.requestLayout();
    }

    /**
     * A new AdView is built on every call and given the same id, so the next call can find and
     * remove it.
     */
    public void displaySmartBannerAdsForOrientationChange() {
        setLayoutForSmartBanner();

        AdView mAdView = new AdView(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mAdView.setLayoutParams(params);
        mAdView.setId(R.id.adView_alllevels);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));

        // Remove already started AdView and add a new one.
        adLayout.removeView(activity.findViewById(R.id.adView_alllevels));
        adLayout.addView(mAdView);

        // Request ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }
}
