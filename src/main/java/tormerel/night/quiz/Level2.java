/*
 * Full-screen activity for the second level: it reuses the level1 layout, loads a banner ad,
 * places a Level2Fragment in the fragment container and runs the PlayAudio service only while
 * visible. The back key only shows a toast.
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

public class Level2 extends Activity {

	private InterstitialAd mInterstitialAd;
    UtilityAdsLevel1 utility;
    
	int purchaseValue = 0;
	int defVal = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level1);
        utility = new UtilityAdsLevel1(this);
        utility.setLayoutForSmartBanner();

        AdView mAdView = (AdView) findViewById(R.id.adView_level1);
		AdRequest adRequestBanner = new AdRequest.Builder().build();

        mAdView.loadAd(adRequestBanner);


		FragmentManager manager = getFragmentManager();

		FragmentTransaction transaction = manager.beginTransaction();

			Level2Fragment fm = new Level2Fragment();
			transaction.replace(R.id.fg_replace_level1, fm, "Page-Replace");
			// A plain commit works here because onCreate runs before any instance state is saved.
			transaction.commit();

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onStop, so music starts each time the activity comes back into view and
		// stops whenever it is hidden.
		Intent playSound1 = new Intent(Level2.this,
				tormerel.night.quiz.PlayAudio.class);
		startService(playSound1);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Intent objIntent = new Intent(getApplicationContext(),
				tormerel.night.quiz.PlayAudio.class);
		stopService(objIntent);
	}
	
	/**
	 * Returns false for every key without calling super.onKeyDown, so the activity's default
	 * key-down handling is skipped.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// replaces the default 'Back' button action

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(),
					"Complete This Level!!",
					Toast.LENGTH_LONG).show();
		}
		return false;

	}
}
