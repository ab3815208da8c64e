/*
 * A full-screen activity without a title bar hosts level four. It loads a banner ad and places a
 * Level4Fragment into the shared fragment container. Background music from the PlayAudio service
 * starts on every resume and stops on every stop, and the back key only shows a reminder toast.
 */
package tormerel.night.quiz;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Level4 extends Activity
{UtilityAdsLevel1 utility;
     private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The no-title window feature must be requested before setContentView, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.level1);
        // The helper is given this activity, and its banner layout is set before the banner ad is
        // requested.
        utility=new UtilityAdsLevel1(Level4.this);
        utility.setLayoutForSmartBanner();

        // Setting Google Banner Ads.
        AdView mAdView = (AdView) findViewById(R.id.adView_level1);
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestBanner);

        FragmentManager manager=getFragmentManager();
        FragmentTransaction transaction=manager.beginTransaction();
        Level4Fragment fm=new Level4Fragment();
        // Uses the same container id and tag that the quiz fragments use when they replace each
        // other.
        transaction.replace(R.id.fg_replace_level1,fm,"Page-Replace");
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so music restarts after onStop has
        // stopped it.
        Intent playSound1 = new Intent(Level4.this, PlayAudio.class);
        startService(playSound1);
    }

    @Override
    protected void onStop(){
        super.onStop();
        Intent objIntent = new Intent(getApplicationContext(), PlayAudio.class);
        stopService(objIntent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a toast. Every key returns false without calling super.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            Toast.makeText(getApplicationContext(), "Complete This Level!!", Toast.LENGTH_LONG).show();
        }
        return false;
    }
}
