/*
 * Runs one question of the second quiz level as a fragment. It reads the current question index
 * from the shared BeansGlobal application object and fills the question and four answer texts from
 * three arrays that line up by index. On a tap it scores the pick, colours the buttons and locks
 * them. After a three-second pause on a background thread, go2NextQuestion advances the shared
 * index and either swaps in a new instance of this fragment, which reads the new index when its
 * view is built, or, after the last question, resets the shared state, stores the level-three
 * unlock and opens the completion screen.
 */
package tormerel.night.quiz;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Acts as the click listener for its own four option buttons; quiz progress and score live in
 * BeansGlobal rather than in fields here, so each new instance starts from the shared index.
 */
public class Level2Fragment extends Fragment implements View.OnClickListener {

	/**
	 * Assigned only for the question indexes that show an interstitial; otherwise it stays null.
	 */
	private InterstitialAd mInterstitialAd;
	/**
	 * Each button pairs with the text view of the same number, and onClick reads the picked answer
	 * from that text view, not from the button.
	 */
	ImageButton op1,op2,op3,op4;
	/**
	 * Filled from row qVal of optionArraysDouble, so tv_opN holds column N-1 of that row.
	 */
	TextView tv_op1,tv_op2,tv_op3,tv_op4,questions;
	//Question Array contains actual questions
	String[] questionsArray={"Which of the secret animatronic character appears under your desk and is said to be a hallucination?","What is the message that hints a mini game hidden in night 2?",
			"What's the name of the creator of Five Nights at Freddy's?","Where does Foxy live?","Is Chica a DUCK or a CHICKEN?","Which camera is disabled but only has an audio?",
			"Which of the following animatronic character moves the most?","Which animatronic character has two mouths?","What picture has a chance of appearing on your screen upon death?",
			"If you choose so, You may work overtime. How much more will you make by doing so?"};
	//Just a 2D array of options present in one question
	String[][] optionArraysDouble={{"Balloon Girl", "Balloon Boy", "Golden Freddy","The Endoskeleton"},
			{"BB DBL CLICK","BD DBL CLICK","CB DBL CLICK", "AB DBL CLICK"},
			{"Mike Schmidt","Scott Cawthon","Scott Kawthon","Freddy"},{"Kids Cove","Pirate Cove","The Showstage","Backstage Closet"},
			{"Chicken","Duck","She's Just A Bird","None of These"},{"Supply Closet","Kitchen","West Hall","Backstage"},{"Bonnie","Chica","Golden Freddy","Foxy"},
			{"Chica","Freddy","Bonnie","Golden Freddy"},{"The Original Golden Freddy","Toy Bonnie With No Eyes","Grumpy Cat","None of These."},
			{"50 Dollars","50 Cents","100 Dollars","1 Dollar"}};
	/**
	 * Lines up by index with questionsArray and optionArraysDouble, and each key is the exact
	 * string of one of its row's four options, because onClick finds the correct button by string
	 * equality with the option texts; a key matching no option would leave the score as it is and
	 * the buttons clickable, though the move to the next question still happens.
	 */
	String[] ansKey={"Balloon Girl","BB DBL CLICK","Scott Cawthon","Pirate Cove","Chicken","Kitchen","Bonnie","Chica","Toy Bonnie With No Eyes","50 Cents"};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reuses the level-one layout, so every id looked up below must exist in it.
		View v=inflater.inflate(R.layout.level1_fragment, container, false);

		BeansGlobal xglobalVariable = (BeansGlobal)getActivity().getApplicationContext();
		// Zero-based index of the question to show, shared across fragment instances through the
		// application object.
		int xqval=xglobalVariable.getQ_number();

		// Interstitials load before indexes 1, 3, 5 and 7, that is the second, fourth, sixth and
		// eighth questions: four of the ten screens.
		if(xqval==1 ||xqval==3 ||xqval==5 ||xqval==7){

			// Reads the device's Android ID and prints it to standard output; nothing else in this
			// class uses it.
			String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
					Settings.Secure.ANDROID_ID); 
			System.out.println("devvid:"+android_id);
			
			
			mInterstitialAd = new InterstitialAd(getActivity());
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); //(your pub ad id)

			AdRequest adRequest = new AdRequest.Builder()
			.build();
			// Loading runs asynchronously; the listener attached below shows the ad as soon as
			// loading finishes.
			mInterstitialAd.loadAd(adRequest);
			
			

			mInterstitialAd.setAdListener(new AdListener() {

			            @Override
			            public void onAdLoaded() {
			                super.onAdLoaded();
			                // Displays the interstitial at once over the question screen.
			                mInterstitialAd.show();
			            }
			});
		}
		
		//All 4 options for each question
		op1=(ImageButton)v.findViewById(R.id.img1_option_level1);
		op2=(ImageButton)v.findViewById(R.id.img2_option_level1);
		op3=(ImageButton)v.findViewById(R.id.img3_option_level1);
		op4=(ImageButton)v.findViewById(R.id.img4_option_level1);

		//All 4 option texts
		tv_op1=(TextView)v.findViewById(R.id.txt1_option_level1);
		tv_op2=(TextView)v.findViewById(R.id.txt2_option_level1);
		tv_op3=(TextView)v.findViewById(R.id.txt3_option_level1);
		tv_op4=(TextView)v.findViewById(R.id.txt4_option_level1);

		//Text Box for Questions
		questions=(TextView)v.findViewById(R.id.tv_questions_level1);
		// Lets a long question scroll inside its text view.
		questions.setMovementMethod(new ScrollingMovementMethod());
		
		// The font is loaded from the app's assets each time a question screen is built, then
		// applied to the question and all four option texts.
		Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(),  "courbd.ttf");
		questions.setTypeface(custom_font);
		
		tv_op1.setTypeface(custom_font);
		tv_op2.setTypeface(custom_font);
		tv_op3.setTypeface(custom_font);
		tv_op4.setTypeface(custom_font);

		// All four buttons route to onClick, which tells them apart by view id.
		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		BeansGlobal globalVariable = (BeansGlobal)getActivity().getApplicationContext();
		int qVal= globalVariable.getQ_number();

		// Guards the array reads: an index of 10 or more leaves the texts as the layout defines
		// them and only logs; go2NextQuestion sets the index back to 0 when it reaches the array
		// length.
		if(optionArraysDouble.length>qVal){

			questions.setText(questionsArray[qVal]);
			//Print the options of the current question

			for(int i=0;i<optionArraysDouble[qVal].length;i++)
			{
				// Column i of the row goes to option view i+1; every row has four entries, so all
				// four views get text.
				if (i==0){tv_op1.setText(optionArraysDouble[qVal][0]);}
				if (i==1){tv_op2.setText(optionArraysDouble[qVal][1]);}
				if (i==2){tv_op3.setText(optionArraysDouble[qVal][2]);}
				if (i==3){tv_op4.setText(optionArraysDouble[qVal][3]);}
			}
			
		}
		else{
			System.out.println("Overlaps");
		}


		return v;
	}

	/**
	 * Scores a tap: +20 when the tapped option equals the key, -10 when another option does, so
	 * from 30 a right pick stores 50 and a wrong one stores 20. The correct option gets
	 * ans_select, a wrong pick ans_select_wrong, the rest ans_unselect, and all four buttons stop
	 * taking taps so a question scores once. The four cases differ only in which button was
	 * tapped.
	 */
	@Override
	public void onClick(View v) {

		BeansGlobal globalVariable = (BeansGlobal)getActivity().getApplicationContext();
		int ques_number= globalVariable.getQ_number();
		int curr_score= globalVariable.getCurr_score();
		System.out.println("what's Question No: "+ques_number);
		switch (v.getId()) {
		case R.id.img1_option_level1:
			// Stores the tapped text as this question's answer before scoring, whether it is right
			// or wrong.
			globalVariable.setQuesAnswer(tv_op1.getText().toString());
			// Tested first so a right pick never reaches the wrong branches; those branches only
			// find which other option holds the key.
			if (ansKey[ques_number].equals(tv_op1.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_select));
				op2.setBackgroundResource((R.drawable.ans_unselect));	
				op3.setBackgroundResource((R.drawable.ans_unselect));
				op4.setBackgroundResource((R.drawable.ans_unselect));
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score+20;}
			else if(ansKey[ques_number].equals(tv_op2.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_select_wrong));
				op2.setBackgroundResource((R.drawable.ans_select));	
				op3.setBackgroundResource((R.drawable.ans_unselect));
				op4.setBackgroundResource((R.drawable.ans_unselect));
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score-10;
			}
			else if (ansKey[ques_number].equals(tv_op3.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_select_wrong));
				op2.setBackgroundResource((R.drawable.ans_unselect));	
				op3.setBackgroundResource((R.drawable.ans_select));
				op4.setBackgroundResource((R.drawable.ans_unselect));	
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score-10;
			}
			else if (ansKey[ques_number].equals(tv_op4.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_select_wrong));
				op2.setBackgroundResource((R.drawable.ans_unselect));	
				op3.setBackgroundResource((R.drawable.ans_unselect));
				op4.setBackgroundResource((R.drawable.ans_select));	
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score-10;}
			// Writes the score back to the shared object; if no branch matched, this stores the
			// value read at the start.
			globalVariable.setCurr_score(curr_score);
			// Waits off the UI thread so the coloured result stays visible for three seconds
			// before the next question; if the sleep or the move on throws, the thread ends
			// without further action.
			Thread background = new Thread() {
			    public void run() {

			        try {
			            // Thread will sleep for 3 seconds  
			            sleep(3*1000);
			            // Runs on this background thread once the pause is over.
			            go2NextQuestion();
			        } catch (Exception e) {

			        }
			    }
			};
			// start thread
			background.start();
			break;


		// Same scoring as the first button, with option 2 as the tapped one.
		case R.id.img2_option_level1:
			globalVariable.setQuesAnswer(tv_op2.getText().toString());
			
			if (ansKey[ques_number].equals(tv_op2.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_unselect));
				op2.setBackgroundResource((R.drawable.ans_select));	
				op3.setBackgroundResource((R.drawable.ans_unselect));
				op4.setBackgroundResource((R.drawable.ans_unselect));		
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score+20;}
			else if (ansKey[ques_number].equals(tv_op1.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_select));
				op2.setBackgroundResource((R.drawable.ans_select_wrong));	
				op3.setBackgroundResource((R.drawable.ans_unselect));
				op4.setBackgroundResource((R.drawable.ans_unselect));		
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score-10;
			}
			else if (ansKey[ques_number].equals(tv_op3.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_unselect));
				op2.setBackgroundResource((R.drawable.ans_select_wrong));	
				op3.setBackgroundResource((R.drawable.ans_select));
				op4.setBackgroundResource((R.drawable.ans_unselect));	
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score-10;
			}
			else if (ansKey[ques_number].equals(tv_op4.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_unselect));
				op2.setBackgroundResource((R.drawable.ans_select_wrong));	
				op3.setBackgroundResource((R.drawable.ans_unselect));
				op4.setBackgroundResource((R.drawable.ans_select));	
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score-10;
			}

			globalVariable.setCurr_score(curr_score);
			Thread background1 = new Thread() {
			    public void run() {

			        try {
			            // Thread will sleep for 3 seconds  
			            sleep(3*1000);
			            go2NextQuestion();
			        } catch (Exception e) {

			        }
			    }
			};

			// start thread
			background1.start();
			

			break;


		// Option 3 tapped; the wrong branches test option 4 before 2 and 1, which only changes the
		// order because the options in each row are distinct, so at most one equals the key.
		case R.id.img3_option_level1:
			globalVariable.setQuesAnswer(tv_op3.getText().toString());
			if (ansKey[ques_number].equals(tv_op3.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_unselect));
				op2.setBackgroundResource((R.drawable.ans_unselect));	
				op3.setBackgroundResource((R.drawable.ans_select));
				op4.setBackgroundResource((R.drawable.ans_unselect));		
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score+20;}
			else if(ansKey[ques_number].equals(tv_op4.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_unselect));
				op2.setBackgroundResource((R.drawable.ans_unselect));	
				op3.setBackgroundResource((R.drawable.ans_select_wrong));
				op4.setBackgroundResource((R.drawable.ans_select));			
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score-10;
			}
			else if (ansKey[ques_number].equals(tv_op2.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_unselect));
				op2.setBackgroundResource((R.drawable.ans_select));	
				op3.setBackgroundResource((R.drawable.ans_select_wrong));
				op4.setBackgroundResource((R.drawable.ans_unselect));	
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score-10;
			}
			else if(ansKey[ques_number].equals(tv_op1.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_select));
				op2.setBackgroundResource((R.drawable.ans_unselect));	
				op3.setBackgroundResource((R.drawable.ans_select_wrong));
				op4.setBackgroundResource((R.drawable.ans_unselect));		
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score-10;
			}
			globalVariable.setCurr_score(curr_score);
			Thread background2 = new Thread() {
			    public void run() {

			        try {
			            // Thread will sleep for 3 seconds  
			            sleep(3*1000);
			            go2NextQuestion();
			        } catch (Exception e) {

			        }
			    }
			};

			// start thread
			background2.start();

			break;


		// Option 4 tapped, following the same pattern.
		case R.id.img4_option_level1:
			globalVariable.setQuesAnswer(tv_op4.getText().toString());
			if (ansKey[ques_number].equals(tv_op4.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_unselect));
				op2.setBackgroundResource((R.drawable.ans_unselect));	
				op3.setBackgroundResource((R.drawable.ans_unselect));
				op4.setBackgroundResource((R.drawable.ans_select));		
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score+20;}
			else if (ansKey[ques_number].equals(tv_op3.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_unselect));
				op2.setBackgroundResource((R.drawable.ans_unselect));	
				op3.setBackgroundResource((R.drawable.ans_select));
				op4.setBackgroundResource((R.drawable.ans_select_wrong));
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score-10;
			}
			else if (ansKey[ques_number].equals(tv_op2.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_unselect));
				op2.setBackgroundResource((R.drawable.ans_select));	
				op3.setBackgroundResource((R.drawable.ans_unselect));
				op4.setBackgroundResource((R.drawable.ans_select_wrong));
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score-10;
			}
			else if (ansKey[ques_number].equals(tv_op1.getText().toString())){
				op1.setBackgroundResource((R.drawable.ans_select));
				op2.setBackgroundResource((R.drawable.ans_unselect));	
				op3.setBackgroundResource((R.drawable.ans_unselect));
				op4.setBackgroundResource((R.drawable.ans_select_wrong));	
				op1.setClickable(false);
	            op2.setClickable(false);
	            op3.setClickable(false);
	            op4.setClickable(false);
	            curr_score=curr_score-10;
			}
			globalVariable.setCurr_score(curr_score);
			Thread background3 = new Thread() {
			    public void run() {

			        try {
			            // Thread will sleep for 3 seconds  
			            sleep(3*1000);
			            go2NextQuestion();
			        } catch (Exception e) {

			        }
			    }
			};

			// start thread
			background3.start();
			break;

		// Any other view id changes nothing and starts no timer.
		default:
			break;
		}
	}
	//This function loads next question
	public void go2NextQuestion() {

		// Advances the shared index by one: from 9 it becomes 10, equal to the ten question rows,
		// which ends the level; any lower value swaps in a fresh fragment for the next question.
		BeansGlobal globalVariable = (BeansGlobal)getActivity().getApplicationContext();
		int current_qNumber=globalVariable.getQ_number();
		current_qNumber++;
		globalVariable.setQ_number(current_qNumber);
		//This if logic gets executed when all the questions are finished
		// get into level completed
		if (globalVariable.getQ_number() == optionArraysDouble.length)
		{
			System.out.println("Questions are Over!!");
			// Read before the reset below so the total can be handed to the completion screen.
			int finalScore=globalVariable.getCurr_score();
			System.out.println("Final Score:"+finalScore);
			// Both counters go back to 0 so the next run of this level starts at the first
			// question with no score.
			globalVariable.setCurr_score(0);	
			globalVariable.setQ_number(0);
			// Sets the level-two play count to a fixed 20 rather than adding to it.
			globalVariable.setLevel2_play_count(20);
			//stop the audio service
		    Intent objIntent = new Intent(getActivity(), PlayAudio.class);
		    // Stops the audio service before the completion screen opens.
		    getActivity().stopService(objIntent);
		    
			Intent it = new Intent(getActivity(), CompletedLevel.class);
		   // Saves key unlocklevel3 with value 3 before the activity switch.
		   savePrefValue2UnlockLevel3("unlocklevel3",3);
		// CompletedLevel receives the final score under totalscore and the marker startLevelThree
		// under startLevel.
		it.putExtra("totalscore",finalScore);
		it.putExtra("startLevel","startLevelThree");	
		// With CLEAR_TOP, an existing CompletedLevel in the task has the activities above it
		// cleared instead of a second copy being stacked.
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    
		startActivity(it);
		}
		else 
		{
			FragmentManager manager=getFragmentManager();
			FragmentTransaction transaction=manager.beginTransaction();

			// The new instance reads the incremented index in onCreateView, so nothing has to be
			// passed to it.
			Level2Fragment fm = new Level2Fragment();
			transaction.replace(R.id.fg_replace_level1, fm, "Page-Replace");
			// The screen may have been left during the wait; it puts in a fresh fragment when created.
			transaction.commitAllowingStateLoss();

		}
       }

	/**
	 * Writes one int into the app's default shared preferences; commit performs the write
	 * synchronously before returning.
	 */
	public void savePrefValue2UnlockLevel3(String key,int value)
	{
	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
	   SharedPreferences.Editor edit = sp.edit();
	   edit.putInt(key,value);
	   edit.commit();
	}
}
