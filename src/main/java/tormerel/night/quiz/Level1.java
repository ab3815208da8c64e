/*
 * Hosts the first level. onCreate loads a smart banner and places a Level1Fragment into the
 * fg_replace_level1 container. Background music runs through the PlayAudio service, which is
 * started in onResume and stopped in onStop, so it plays only while this screen is visible. The
 * hardware back key is intercepted and only shows a toast.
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

public class Level1 extends Activity {
	private InterstitialAd mInterstitialAd;
	 int purchaseValue = 0;
     int defVal = 0;
     UtilityAdsLevel1 utility;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level1);
	
	   // smart banner
		utility = new UtilityAdsLevel1(this);
		utility.setLayoutForSmartBanner();
		AdView mAdView = (AdView) findViewById(R.id.adView_level1);
		AdRequest adRequestBanner = new AdRequest.Builder()
		    .build();
		    mAdView.loadAd(adRequestBanner);
	    
		FragmentManager manager=getFragmentManager();
		FragmentTransaction transaction=manager.beginTransaction();
		Level1Fragment fm=new Level1Fragment();
		// replace removes any fragment already in the container, so running onCreate again after a
		// configuration change still leaves a single Level1Fragment, tagged Page-Replace.
		transaction.replace(R.id.fg_replace_level1,fm,"Page-Replace");
		transaction.commit();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		
		// Skipping super.onKeyDown turns off the default back handling, so the key only shows this
		// toast.
		if(keyCode== KeyEvent.KEYCODE_BACK)
		{
			Toast.makeText(getApplicationContext(), "Complete This Level!!", Toast.LENGTH_LONG).show();		
				
		}
		return false;		

	}
	
	@Override
	protected void onResume(){
		super.onResume();
		
		Intent playSound1=new Intent(this,PlayAudio.class);
		startService(playSound1);
		
		
	}
	@Override
	protected void onStop(){
		super.onStop();
		
		
		Intent objIntent = new Intent(getApplicationContext(), PlayAudio.class);
		stopService(objIntent);
		
		
	}


}
