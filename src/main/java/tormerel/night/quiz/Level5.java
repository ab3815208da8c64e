/*
 * Hosts level five full screen without a title bar. It shows a banner ad and places Level5Fragment
 * in the shared fg_replace_level1 container. The PlayAudio service starts on every resume and
 * stops on every stop. The Back key only shows a reminder toast.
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

public class Level5 extends Activity {
    private InterstitialAd mInterstitialAd;


    UtilityAdsLevel1 utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.level1);

        utility = new UtilityAdsLevel1(this);
        utility.setLayoutForSmartBanner();

        // The banner is loaded once per creation of the activity.
        AdView mAdView = (AdView) findViewById(R.id.adView_level1);
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestBanner);

        // The fragment does the quiz work; the activity only provides the container.
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Level5Fragment fm=new Level5Fragment();
        transaction.replace(R.id.fg_replace_level1,fm,"Page-Replace");
        transaction.commit();
    }

@Override
protected void onResume() {
    super.onResume();
    Intent playSound =new Intent(this,PlayAudio.class);
    startService(playSound);
}

    @Override
    protected void onStop() {
        super.onStop();
        Intent objIntent = new Intent(getApplicationContext(), PlayAudio.class);
        stopService(objIntent);
    }

    /**
     * Every key returns false without calling super, so the activity's own onKeyDown handling
     * never runs here; for Back, only the toast appears.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            Toast.makeText(getApplicationContext(),"Complete This Level!!",Toast.LENGTH_LONG).show();
        }
        return false;
    }




}
