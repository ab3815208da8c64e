/*
 * Shows one quiz question at a time from three parallel arrays, scores the tapped answer, and
 * after a pause swaps in a new copy of itself for the next question. The current question index
 * and running score live in the application object (BeansGlobal), so each new fragment carries on
 * where the last one stopped. onCreateView reads the index to fill the views, onClick scores the
 * tap and starts a three-second delay, and go2NextQuestion advances the index. After the last
 * question it resets the shared state, stores the level 2 unlock in SharedPreferences and opens
 * CompletedLevel with the final score.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps no question state of its own between screens; every instance is built fresh by
 * go2NextQuestion and rereads the index from BeansGlobal.
 */
public class Level1Fragment extends Fragment implements
View.OnClickListener {

	/**
	 * The four tappable answer buttons; their backgrounds mark the right and wrong choice after a
	 * tap, and all four are made unclickable once a matched answer is scored.
	 */
	ImageButton op1, op2, op3, op4;
	/**
	 * Labels for the four answers; onClick compares their current text, not the button position,
	 * against the key.
	 */
	TextView tv_op1, tv_op2, tv_op3, tv_op4;
	TextView questions;
	
	/**
	 * Row i of questionsArray, optionArraysDouble and ansKey describe the same question, so all
	 * three must keep the same length and order; optionArraysDouble.length is also the question
	 * count that ends the level in go2NextQuestion.
	 */
	String[] questionsArray = { "What is the name of the restaurant where the player works as a security guard?",
			"What is the name of the security guard?",
			"What is the name of the three main animatronic characters?",
			"What happened in 1987?",
			"In Pirate Cove, who is found behind the curtain?",
			"How many children go missing at Freddy Fazbear's Pizza?",
			"Which animatronic character appears at your door in the dark when you run out of power?",
			"On which of the following nights is it improbable to see the Pirate Fox?",
			"Which of the following is Foxy?",
			"Which of the following animatronic character appears in your room, crashing with your game?"};
	
	/**
	 * Each row needs four entries in screen order, one per text view; the right answer may sit in
	 * any column, e.g. row 0 has it in the fourth.
	 */
	String[][] optionArraysDouble = {{ "Freddy Fazbear's Pizzeria", "\u00a0Freddy's and Friends Pizza", "Freddy and Friends", "Freddy Fazbear's Pizza"}, //Corresponds to index 0 of optionArray, also of questionArray
			{"Chuck Norris", "Mike Schmidt", "Freddy Johnson", "Robert Smith"},  //Corresponds to index 1 of optionArray, also of questionArray
			{"Freddy, Ducky, Bunny", "Teddy, Chica, Bonnie", "Freddy, Chica, Bonnie", "Freddie, Ducky, Bunny"}, //Corresponds to index 2 of optionArray, also of questionArray
			{"The Bite of '87", "A huge party", "\u00a0Freddy Pizza Shut Down", "Five Children Went Missing"}, //Corresponds to index 3 of optionArray, also of questionArray
			{"Mangle", "Foxy", "Bonnie", "Golden Freddy"}, //Corresponds to index 4 of optionArray, also of questionArray
			{"5", "2", "6", "3"},  //Corresponds to index 5 of optionArray, also of questionArray
			{"Chica", "Bonnie", "Freddy", "Foxy"}, //Corresponds to index 6 of optionArray, also of questionArray
			{"Night 2", "Night 4", "Night 3", "Night 1"}, //Corresponds to index 7 of optionArray, also of questionArray
			{"A Pirate Fox", "A Fox", "A Pilot Fox", "A Pirate Wolf"}, //Corresponds to index 8 of optionArray, also of questionArray
	        {"Shadow Bonnie", "Shadow Freddy", "The Puppet", "Balloon Boy"}};//Corresponds to index 9 of optionArray, also of questionArray

	/**
	 * A key only scores if it equals one option string character for character, since onClick uses
	 * String.equals; e.g. "Mike Schmidt" matches the second option of row 1.
	 */
	String ansKey[] = {"Freddy Fazbear's Pizza","Mike Schmidt", "Freddy, Chica, Bonnie","The Bite of '87", "Foxy", "5", "Freddy", "Night 1", "A Pirate Fox", "Shadow Bonnie"};
	// Key matches corresponding index of questionArray

    private InterstitialAd mInterstitialAd;
    

	/**
	 * Inflates the layout, may request an interstitial ad, wires the views and fills them for the
	 * question index held in BeansGlobal.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.level1_fragment, container, false);

        // The question index is zero-based, so the ad check below fires on the second, fourth,
        // sixth and eighth screens.
        BeansGlobal xglobalVariable = (BeansGlobal)getActivity().getApplicationContext();
        int xqval=xglobalVariable.getQ_number();
               
        // show a full-page ad on questions 1, 3, 5 and 7
        if (xqval == 1 || xqval == 3 || xqval == 5 || xqval == 7) {
	        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
	                   System.out.println("devvid:"+deviceId);
	            mInterstitialAd = new InterstitialAd(getActivity());
	           mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	           AdRequest adRequest = new AdRequest.Builder()
	               .build();
	           mInterstitialAd.loadAd(adRequest);
	           // show() is called from onAdLoaded, so the ad appears as soon as loading finishes
	           // rather than at a chosen point in the question.
	           mInterstitialAd.setAdListener(new AdListener() {
	               @Override
	               public void onAdLoaded() {
	                   super.onAdLoaded();
	                   mInterstitialAd.show();
 }
});

        }

		// The results are cast without a null check, so the layout must contain all nine IDs used
		// here.
		op1 = (ImageButton) v.findViewById(R.id.img1_option_level1);
		op2 = (ImageButton) v.findViewById(R.id.img2_option_level1);
		op3 = (ImageButton) v.findViewById(R.id.img3_option_level1);
		op4 = (ImageButton) v.findViewById(R.id.img4_option_level1);

		tv_op1 = (TextView) v.findViewById(R.id.txt1_option_level1);
		tv_op2 = (TextView) v.findViewById(R.id.txt2_option_level1);
		tv_op3 = (TextView) v.findViewById(R.id.txt3_option_level1);
		tv_op4 = (TextView) v.findViewById(R.id.txt4_option_level1);

		questions = (TextView) v.findViewById(R.id.tv_questions_level1);

		// The font is loaded from the app's assets each time a question fragment is created;
		// createFromAsset throws if the file is missing.
		Typeface custom_font = Typeface.createFromAsset(
				getActivity().getAssets(), "courbd.ttf");
		questions.setTypeface(custom_font);

		tv_op1.setTypeface(custom_font);
		tv_op2.setTypeface(custom_font);
		tv_op3.setTypeface(custom_font);
		tv_op4.setTypeface(custom_font);

		// All four buttons share this fragment as listener; onClick tells them apart by view ID.
		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		// var that holds the current qno
        BeansGlobal globalVariable = (BeansGlobal)getActivity().getApplicationContext();
        // Same value as xqval above, read again from the same global.
        int qVal=globalVariable.getQ_number();


		// Logic to display questions from the array & corresponding options
		if (optionArraysDouble.length > qVal) {
			// The length check above keeps qVal inside all three arrays, so an index of 10 or more
			// shows an empty question instead of crashing.
			questions.setText(questionsArray[qVal]);
			// Each pass sets only the view whose position equals i, so a four-entry row fills all
			// four labels; a shorter row would leave later labels with their layout text.
			for (int i = 0; i < optionArraysDouble[qVal].length; i++) {

				if (i == 0)
					tv_op1.setText(optionArraysDouble[qVal][0]);
				if (i == 1)
					tv_op2.setText(optionArraysDouble[qVal][1]);
				if (i == 2)
					tv_op3.setText(optionArraysDouble[qVal][2]);
				if (i == 3)
					tv_op4.setText(optionArraysDouble[qVal][3]);

			}
		} else {

			System.out.println("Overlaps");
		}

		return v;
	}

	/**
	 * Scores a tap: records the chosen text, finds which label holds the key, colours the buttons,
	 * updates the score, then schedules go2NextQuestion. The four cases differ only in which
	 * button is the tapped one.
	 */
	@Override
	public void onClick(View v) {
		// We can check the scenario where, the quest_count (as mentioned in the
		// activity) from external activity may cross the total question count.

        BeansGlobal globalVariable = (BeansGlobal) getActivity().getApplicationContext();
        // ansKey[ques_number] throws ArrayIndexOutOfBoundsException if the index has reached 10,
        // since nothing in this method checks it.
        int ques_number = globalVariable.getQ_number();
        int curr_score = globalVariable.getCurr_score();
		System.out.println("what's Question No: " + ques_number);
		
		switch (v.getId()) {
		
		case R.id.img1_option_level1:
		{
			// The chosen text is stored before it is judged, whether right or wrong.
			globalVariable.setQuesAnswer(tv_op1.getText().toString());

			// Tapped label equals the key: only the tapped button gets ans_select, and the score
			// rises by 20, e.g. 40 becomes 60.
			if (ansKey[ques_number].equals(tv_op1.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_select);
				op2.setBackgroundResource(R.drawable.ans_unselect);
				op3.setBackgroundResource(R.drawable.ans_unselect);
				op4.setBackgroundResource(R.drawable.ans_unselect);

				// Locking all four buttons stops a second tap from scoring the same question again
				// before the next fragment replaces this one.
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score + 20;

			} else if (ansKey[ques_number].equals(tv_op2.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_select_wrong);
				op2.setBackgroundResource(R.drawable.ans_select);
				op3.setBackgroundResource(R.drawable.ans_unselect);
				op4.setBackgroundResource(R.drawable.ans_unselect);

				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score - 10;

			} else if (ansKey[ques_number].equals(tv_op3.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_select_wrong);
				op2.setBackgroundResource(R.drawable.ans_unselect);
				op3.setBackgroundResource(R.drawable.ans_select);
				op4.setBackgroundResource(R.drawable.ans_unselect);

				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score - 10;

			}

			else if (ansKey[ques_number].equals(tv_op4.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_select_wrong);
				op2.setBackgroundResource(R.drawable.ans_unselect);
				op3.setBackgroundResource(R.drawable.ans_unselect);
				op4.setBackgroundResource(R.drawable.ans_select);

				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score - 10;

			}

			// If no label equals the key, none of the branches above ran, so the score written
			// back is unchanged and the buttons keep their look.
			globalVariable.setCurr_score(curr_score);

			// The three-second wait runs off the UI thread so the coloured result stays on screen
			// meanwhile; any exception thrown during the wait or the advance is caught and
			// ignored.
			Thread background = new Thread() {
				@Override
				public void run() {
					try {
						sleep(3 * 1000);
						go2NextQuestion();
					} catch (Exception e) {

					}
				}
			};
			background.start();
		}
		break;

		case R.id.img2_option_level1:

		{
			globalVariable.setQuesAnswer(tv_op2.getText().toString());

			// Correct-Answer Checker
			if (ansKey[ques_number].equals(tv_op2.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_unselect);
				op2.setBackgroundResource(R.drawable.ans_select);
				op3.setBackgroundResource(R.drawable.ans_unselect);
				op4.setBackgroundResource(R.drawable.ans_unselect);
				
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score + 20;

			}

			else if (ansKey[ques_number].equals(tv_op1.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_select);
				op2.setBackgroundResource(R.drawable.ans_select_wrong);
				op3.setBackgroundResource(R.drawable.ans_unselect);
				op4.setBackgroundResource(R.drawable.ans_unselect);
				
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score - 10;
			} else if (ansKey[ques_number].equals(tv_op3.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_unselect);
				op2.setBackgroundResource(R.drawable.ans_select_wrong);
				op3.setBackgroundResource(R.drawable.ans_select);
				op4.setBackgroundResource(R.drawable.ans_unselect);
				
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score - 10;
			}

			else if (ansKey[ques_number].equals(tv_op4.getText().toString())){
				op1.setBackgroundResource(R.drawable.ans_unselect);
				op2.setBackgroundResource(R.drawable.ans_select_wrong);
				op3.setBackgroundResource(R.drawable.ans_unselect);
				op4.setBackgroundResource(R.drawable.ans_select);
				
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score - 10;

			}

			globalVariable.setCurr_score(curr_score);

			Thread background1 = new Thread() {
				@Override
				public void run() {
					try {
						sleep(3 * 1000);
						go2NextQuestion();

					} catch (Exception e) {

					}

				}
			};
			background1.start();
		}

		break;
		// Third button tapped; the other labels are checked in the order 4, 2, 1, which does not
		// change the result while the four labels of a row differ.
		case R.id.img3_option_level1:

		{
			globalVariable.setQuesAnswer(tv_op3.getText().toString());

			// Correct-Answer Checker
			if (ansKey[ques_number].equals(tv_op3.getText().toString())) {

				op1.setBackgroundResource(R.drawable.ans_unselect);
				op2.setBackgroundResource(R.drawable.ans_unselect);
				op3.setBackgroundResource(R.drawable.ans_select);
				op4.setBackgroundResource(R.drawable.ans_unselect);
				
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score + 20;

			} else if (ansKey[ques_number].equals(tv_op4.getText().toString())) {

				op1.setBackgroundResource(R.drawable.ans_unselect);
				op2.setBackgroundResource(R.drawable.ans_unselect);
				op3.setBackgroundResource(R.drawable.ans_select_wrong);
				op4.setBackgroundResource(R.drawable.ans_select);
				
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score - 10;
			} else if (ansKey[ques_number].equals(tv_op2.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_unselect);
				op2.setBackgroundResource(R.drawable.ans_select);
				op3.setBackgroundResource(R.drawable.ans_select_wrong);
				op4.setBackgroundResource(R.drawable.ans_unselect);
				
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score - 10;

			}

			else if (ansKey[ques_number].equals(tv_op1.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_select);
				op2.setBackgroundResource(R.drawable.ans_unselect);
				op3.setBackgroundResource(R.drawable.ans_select_wrong);
				op4.setBackgroundResource(R.drawable.ans_unselect);
				
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score - 10;

			}

			globalVariable.setCurr_score(curr_score);

			Thread background2 = new Thread() {
				@Override
				public void run() {
					try {
						sleep(3 * 1000);
						go2NextQuestion();

					} catch (Exception e) {

					}

				}
			};

			background2.start();

		}

		break;
		// Fourth button tapped; after the tapped label, labels 3, 2 and 1 are checked in turn.
		case R.id.img4_option_level1:

		{
			globalVariable.setQuesAnswer(tv_op4.getText().toString());

			// Correct-Answer Checker             
			if (ansKey[ques_number].equals(tv_op4.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_unselect);
				op2.setBackgroundResource(R.drawable.ans_unselect);
				op3.setBackgroundResource(R.drawable.ans_unselect);
				op4.setBackgroundResource(R.drawable.ans_select);
				
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score + 20;

			} else if (ansKey[ques_number].equals(tv_op3.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_unselect);
				op2.setBackgroundResource(R.drawable.ans_unselect);
				op3.setBackgroundResource(R.drawable.ans_select);
				op4.setBackgroundResource(R.drawable.ans_select_wrong);
				
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score - 10;
			} else if (ansKey[ques_number].equals(tv_op2.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_unselect);
				op2.setBackgroundResource(R.drawable.ans_select);
				op3.setBackgroundResource(R.drawable.ans_unselect);
				op4.setBackgroundResource(R.drawable.ans_select_wrong);
				
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score - 10;

			}

			else if (ansKey[ques_number].equals(tv_op1.getText().toString())) {
				op1.setBackgroundResource(R.drawable.ans_select);
				op2.setBackgroundResource(R.drawable.ans_unselect);
				op3.setBackgroundResource(R.drawable.ans_unselect);
				op4.setBackgroundResource(R.drawable.ans_select_wrong);
				
				op1.setClickable(false);
				op2.setClickable(false);
				op3.setClickable(false);
				op4.setClickable(false);

				curr_score = curr_score - 10;

			}

			globalVariable.setCurr_score(curr_score);

			Thread background3 = new Thread() {
				@Override
				public void run() {
					try {
						sleep(3 * 1000);
						go2NextQuestion();

					} catch (Exception e) {

					}

				}
			};

			background3.start();

		}

		break;
		}
	}

	/**
	 * Runs on the background thread started in onClick, three seconds after a tap. It advances the
	 * shared index by one and then either finishes the level or puts a new Level1Fragment in the
	 * container.
	 */
	public void go2NextQuestion() {		
		

        BeansGlobal globalVariable = (BeansGlobal)getActivity().getApplicationContext();
        //fetches value of current question number
        int current_qNumber=globalVariable.getQ_number();
        //increment the question number variable by 1 to fetch next question
        current_qNumber++;
        // sets it to the globalVariable again
        globalVariable.setQ_number(current_qNumber);
        
		// Equality with 10 is the end test: answering index 9 makes the index 10 and takes this
		// branch; new indices 1 to 9 show the next question.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			// terminate all the process and show the marks.
			System.out.println("Questions are Over!!");
            // Read before the reset below, then passed to CompletedLevel as "totalscore"; with +20
            // per right and -10 per wrong answer over ten questions it ranges from -100 to 200.
            int finalScore=globalVariable.getCurr_score();
            System.out.println("Final Score:"+finalScore); 
            // setting the current score again to 0
            globalVariable.setCurr_score(0);
     		
     		// Resetting the index and score here lets a later run of the level start again from
     		// question 0 with 0 points.
     		globalVariable.setQ_number(0);
     		// The level 1 play count is set to a fixed 10, not incremented.
     		globalVariable.setLevel1_play_count(10);

	         // stop the background music service
         Intent objIntent = new Intent(getActivity(),
					   tormerel.night.quiz.PlayAudio.class);
			 getActivity().stopService(objIntent);		       				
			 
			 Intent it = new Intent(getActivity(), CompletedLevel.class);

				// commit writes synchronously, so the unlock value is stored before CompletedLevel
				// starts.
				savePrefValue2UnlockLevel2("unlocklevel2", 2);
				it.putExtra("totalscore", finalScore);
				it.putExtra("startLevel", "startLevelTwo");				
				// FLAG_ACTIVITY_CLEAR_TOP only clears activities if a CompletedLevel instance is
				// already in the task; otherwise a new one starts on top.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				

        }else{

		// The replacement fragment reads the advanced index in its own onCreateView, so nothing is
		// passed to it.
		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();

			Level1Fragment fm = new Level1Fragment();
			transaction.replace(R.id.fg_replace_level1, fm, "Page-Replace");
			// The screen may have been left during the wait; it puts in a fresh fragment when created.
			transaction.commitAllowingStateLoss();
        }

	}	
	
	/**
	 * Stores one int under key in the app's default preferences; the boolean returned by commit is
	 * not checked.
	 */
	public void savePrefValue2UnlockLevel2(String key, int value) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		SharedPreferences.Editor edit = sp.edit();
		edit.putInt(key, value);
		edit.commit();
	}
}
