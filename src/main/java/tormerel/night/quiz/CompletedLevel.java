/*
 * Shows the end-of-level screen. It requests an interstitial that appears once loaded, loads a
 * smart banner, and displays the total score passed in by the launching intent in a font loaded
 * from assets. The continue button checks the startLevel extra, and for every value it returns to
 * MainPage with FLAG_ACTIVITY_CLEAR_TOP; only levelFinish adds a toast first. The hardware back
 * key is intercepted and only prompts the player to press continue.
 */
package tormerel.night.quiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class CompletedLevel extends Activity {
	String startNextLevel;
	ImageView continueLevel;
	TextView finalScore;
	/**
	 * Filled from the totalscore extra; getInt gives 0 when that key is absent.
	 */
	int totalScore=0;
	int defVal = 0;
	/**
	 * Read from the pkey preference, falling back to defVal, which is 0, when nothing was stored.
	 */
	int purchaseValue = 0;
	
	private InterstitialAd mInterstitialAd;
	UtilityAdsLevelComplete utility;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.complete_level);
	
		String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		System.out.println("devvid:"+android_id);
		
		//Interstitial Ad
		
		mInterstitialAd = new InterstitialAd(this);
		   mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder()
		.build();

		// Begin loading your interstitial.
		mInterstitialAd.loadAd(adRequest);

		mInterstitialAd.setAdListener(new AdListener(){

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			 mInterstitialAd.show();
			
		}
		});
		
		 // smart banner
		 utility = new UtilityAdsLevelComplete(this);
		utility.setLayoutForSmartBanner();
		AdView mAdView = (AdView) findViewById(R.id.adView_levelcomplete);
		AdRequest adRequestBanner = new AdRequest.Builder()
		    .build();
		    mAdView.loadAd(adRequestBanner);
		    
	continueLevel = (ImageView)findViewById(R.id.img_continue_level);
	finalScore = (TextView)findViewById(R.id.tv_finalscore);
	// The launching intent must carry extras, since getExtras returns null when there are none and
	// the next line would then throw. startLevel must also be set, or the click handler's
	// equalsIgnoreCase call throws.
	Bundle extras = getIntent().getExtras();
	
	totalScore = extras.getInt("totalscore");
	startNextLevel = extras.getString("startLevel");
	
	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
	purchaseValue = sp.getInt("pkey", defVal);
	
    finalScore.setText(String.valueOf(totalScore));
	
	// createFromAsset throws a RuntimeException if courbd.ttf is not in the assets folder.
	Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "courbd.ttf");
	finalScore.setTypeface(custom_font);
	
	continueLevel.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Matching ignores case, so "startleveltwo" matches too. Every branch, including the
			// final else, starts MainPage with CLEAR_TOP. If MainPage is already in the task, that
			// brings it to the top and finishes the activities above it, this one included.
			if(startNextLevel.equalsIgnoreCase("startLevelTwo")){
				
				Intent it = new Intent(getApplicationContext(),MainPage.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				
			}
			
			
			else if(startNextLevel.equalsIgnoreCase("startLevelThree")){
				
				Intent it=new Intent(getApplicationContext(),MainPage.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				
			}
			
			else if(startNextLevel.equalsIgnoreCase("startLevelFour")){
				
				Intent it=new Intent(getApplicationContext(),MainPage.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
					
			}
			
			else if(startNextLevel.equalsIgnoreCase("startLevelFive")){
				
				Intent it=new Intent(getApplicationContext(),MainPage.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
					
			}
			
			else if(startNextLevel.equalsIgnoreCase("levelFinish")){
				Intent it=new Intent(getApplicationContext(),MainPage.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Toast.makeText(getApplicationContext(), "You Have Cleared All The Levels!"+"Play Our More Games.", Toast.LENGTH_SHORT).show();
				
				startActivity(it);
						
			}
			else{
				Intent it=new Intent(getApplicationContext(),MainPage.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				
			}
		}
	});
}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		
		// Because super.onKeyDown is not called, the screen stays open and this toast points the
		// player to the continue button.
		if(keyCode== KeyEvent.KEYCODE_BACK)
		{
			Toast.makeText(getApplicationContext(), "Press Continue!", Toast.LENGTH_LONG).show();			
		}
		return false;
	}
}
