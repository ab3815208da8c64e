/*
 * Hosts the third quiz level as a full-screen activity without a title bar: it loads a banner ad,
 * places Level3Fragment in the level container, plays background music while visible and keeps the
 * back key from leaving the screen.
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

public class Level3 extends Activity {
	private InterstitialAd mInterstitialAd;
	UtilityAdsLevel1 utility;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Shares level one's layout, whose container fg_replace_level1 receives the fragment.
		setContentView(R.layout.level1);
		
		utility = new UtilityAdsLevel1(this);
		utility.setLayoutForSmartBanner();
		 AdView mAdView = (AdView) findViewById(R.id.adView_level1);
		    AdRequest adRequestBanner = new AdRequest.Builder()
		    .build();
		    mAdView.loadAd(adRequestBanner);

		FragmentManager manager=getFragmentManager();
		FragmentTransaction transaction=manager.beginTransaction();

		Level3Fragment fm = new Level3Fragment();
		transaction.replace(R.id.fg_replace_level1, fm, "Page-Replace");

		transaction.commit();
	}
	
	
	@Override
    protected void onResume() {
        super.onResume();
        
        // Started on each resume and stopped in onStop, so the music follows the screen's
        // visibility.
        Intent playSound1 = new Intent(Level3.this, PlayAudio.class);

        //start new service for New Sound
        startService(playSound1);
    }
	
	@Override
	protected void onStop() {
		super.onStop();
		//Stop the music when the activity is no longer visible

		Intent objIntent = new Intent(getApplicationContext(),PlayAudio.class);

		stopService(objIntent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only shows a reminder to finish the level.
		if (keyCode==KeyEvent.KEYCODE_BACK){
			Toast.makeText(getApplicationContext(), "Complete This Level!!", Toast.LENGTH_LONG).show();
		}

		// super.onKeyDown is never called, so the Activity's default key handling, including back
		// navigation, is skipped for every key.
		return false;
	}


}
