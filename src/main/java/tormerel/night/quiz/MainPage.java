package tormerel.night.quiz;

import AnalyticsTrackers.AnalyticsTrackers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MainPage extends Activity {
    int purchaseValue=0;
    int defVal=0;
    UtilityAdsMainPage utility;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null while no MainPage is alive.
     */
    private static MainPage mInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_page);

        mInstance=this;
        //For GA
        AnalyticsTrackers.initialize(this);
        AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);


        // Setting-Up for Smart Banner

        utility=new UtilityAdsMainPage(MainPage.this);
        // The banner container is sized before the ad starts loading.
        utility.setLayoutForSmartBanner();


        AdView mAdView = (AdView) findViewById(R.id.adView_mainpage);

        // Request ads
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequestBanner);
    }


    public void onClickPlay(View v){

            // To get current Screen name and send over GA

            Tracker t = getGoogleAnalyticsTracker();
            t.setScreenName("MainPage");                  // send screen name to GA
            t.send(new HitBuilders.ScreenViewBuilder().build());
            // Local hits are dispatched right away so the screen view is sent before the next
            // activity opens.
            GoogleAnalytics.getInstance(this).dispatchLocalHits();

            Intent it = new Intent(getApplicationContext(), AllLevels.class);
            startActivity(it);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A MainPage opened with CLEAR_TOP is created before the old one is destroyed.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    public static synchronized MainPage getInstance() {
        return mInstance;
    }

    // To get the tracker for the app
    synchronized public Tracker getGoogleAnalyticsTracker() {
        AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
        return analyticsTrackers.get(AnalyticsTrackers.Target.APP);
    }



}
