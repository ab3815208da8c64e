/*
 * Shows the level-select screen. On creation it requests an interstitial ad that is displayed as
 * soon as it loads, sets up and loads a smart banner, and wires five level buttons and a back
 * button to one click handler. Each level button starts that level's activity. The back button
 * stops the PlayAudio service and closes the screen, while the hardware back key is intercepted
 * and only shows a toast.
 */
package tormerel.night.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AllLevels extends Activity implements OnClickListener {
ImageView level1,level2,level3,level4,level5,back;
	
	private InterstitialAd mInterstitialAd;
	UtilityAdsAllLevels utility;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.all_levels);
	
		 String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	     System.out.println("devvid:"+android_id);
	     
	   //interstitial ads
		
	       mInterstitialAd = new InterstitialAd(this);
		   mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		// Begin loading your interstitial.
		mInterstitialAd.loadAd(adRequest);

		// The listener shows the interstitial the moment it finishes loading, so it appears over
		// this screen without any user action.
		mInterstitialAd.setAdListener(new AdListener(){

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				 mInterstitialAd.show();
				
			}
		});
		
		 // smart banner
		utility = new UtilityAdsAllLevels(this);
		utility.setLayoutForSmartBanner();
		AdView mAdView = (AdView) findViewById(R.id.adView_alllevels);
		AdRequest adRequestBanner = new AdRequest.Builder()
		    .build();
		    mAdView.loadAd(adRequestBanner);
		    
		level1=(ImageView)findViewById(R.id.imgBtn_level1);
		level2=(ImageView)findViewById(R.id.imgBtn_level2);
		level3=(ImageView)findViewById(R.id.imgBtn_level3);
		level4=(ImageView)findViewById(R.id.imgBtn_level4);
		level5=(ImageView)findViewById(R.id.imgBtn_level5);
		back = (ImageView)findViewById(R.id.back_btn);
		 
		
		// Only levels 3 to 5 get their background set here; levels 1 and 2 keep whatever the
		// layout gives them.
		level3.setBackgroundResource(R.drawable.level3);
		level4.setBackgroundResource(R.drawable.level4);
		level5.setBackgroundResource(R.drawable.level5);
		
		level1.setOnClickListener(this);
		level2.setOnClickListener(this);
		level3.setOnClickListener(this);
		level4.setOnClickListener(this);
		level5.setOnClickListener(this);
		back.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBtn_level1:
			Intent level1=new Intent(getApplicationContext(),Level1.class);
			startActivity(level1);
			break;
		case R.id.imgBtn_level2:
			// The cast holds only when the manifest registers BeansGlobal as the application
			// class; otherwise it throws ClassCastException. The count read here is just printed
			// before Level2 starts.
			BeansGlobal globalVariable = (BeansGlobal) getApplicationContext(); 
			int level2Value = globalVariable.getLevel2_play_count();
			System.out.println("Level2 Value:"+level2Value);
		
			Intent level2=new Intent(getApplicationContext(),Level2.class);
			startActivity(level2);
			break;
		
		case R.id.imgBtn_level3:
			Intent level3=new Intent(getApplicationContext(),Level3.class);
			startActivity(level3);
			
			break;
		
		case R.id.imgBtn_level4:
			Intent level4=new Intent(getApplicationContext(),Level4.class);
			startActivity(level4);
			break;
		
		case R.id.imgBtn_level5:
			Intent level5=new Intent(getApplicationContext(),Level5.class);
			startActivity(level5);
			break;
		
		case R.id.back_btn:
			// Stopping PlayAudio here ends the background music before this screen closes.
			Intent objStop = new Intent(getApplicationContext(), PlayAudio.class);
				stopService(objStop);
			finish();	
			break;
		
		
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		
		// Returns false without calling super.onKeyDown, so the default back handling is skipped
		// and the hardware back key only shows this toast.
		if(keyCode== KeyEvent.KEYCODE_BACK)
		{
			Toast.makeText(getApplicationContext(), "Please Use Upper 'Back'", Toast.LENGTH_LONG).show();			
		}
		return false;
	}

	
}
