/*
 * Shows a full-screen game-over screen with two image buttons. Replay restarts the level named by
 * the "restartLevel" intent extra, and exit goes to MainPage. The extra is read once in onCreate
 * and compared when replay is tapped. A value matching none of the five level names makes the tap
 * do nothing. The back key shows a toast instead of leaving.
 */
package tormerel.night.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

public class YouLost extends Activity
{

	ImageView replayLevel;
	ImageView exitLevel;
	String retryLevel;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Set full-screen activity
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Both window requests come before this call because requestWindowFeature must run before
		// content is set.
		setContentView(R.layout.you_lost);

		replayLevel = (ImageView) findViewById(R.id.img_reply_level);
		exitLevel = (ImageView) findViewById(R.id.img_exit_level);

		// The caller must pass the "restartLevel" extra; with no extras at all, getExtras()
		// returns null and this line throws.
		retryLevel = getIntent().getExtras().getString("restartLevel");

		replayLevel.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				// The match ignores case, so "STARTLEVELONE" also restarts Level1. CLEAR_TOP
				// closes the activities above the target level, this one included, if that level
				// is already in the task.
				if (retryLevel.equalsIgnoreCase("startLevelOne")) 
				{
					Intent it = new Intent(getApplicationContext(),Level1.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
				} 
				else if (retryLevel.equalsIgnoreCase("startLevelTwo")) 
				{
					Intent it = new Intent(getApplicationContext(),Level2.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
				} 
				else if (retryLevel.equalsIgnoreCase("startLevelThree")) 
				{
					Intent it = new Intent(getApplicationContext(),Level3.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
				} 
				else if (retryLevel.equalsIgnoreCase("startLevelFour")) 
				{
					Intent it = new Intent(getApplicationContext(),Level4.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
				} 
				else if (retryLevel.equalsIgnoreCase("startLevelFive")) 
				{
					Intent it = new Intent(getApplicationContext(),Level5.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
				}
			}// End of onClick() method
		});// End of setOnClickListener()
		// EXIT to MainPage Activity
		exitLevel.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent it = new Intent(getApplicationContext(),MainPage.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);			
			}// End of onClick() method
		});// End of setOnClickListener()
	}// End of onCreate() method

	// We handle the BACK button programmatically !
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Handle the BACK KEY
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			Toast.makeText(getApplicationContext(), "Press Exit!",Toast.LENGTH_LONG).show();
		}
		// Returns false without calling the superclass handler, so this method does not finish the
		// activity itself; the toast points the user to the exit button.
		return false;
	}// End of onKeyDown() method

}// End of class YouLost
