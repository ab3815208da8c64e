/*
 * Runs one question of a ten-question quiz level, using the question index and running score held
 * in the BeansGlobal application object. onCreateView reads that index, fills the question and
 * four option labels from parallel arrays, and sometimes loads an interstitial ad. onClick grades
 * the tapped option by comparing its label text with the answer key, repaints all four buttons,
 * updates the shared score, and then starts a thread that waits three seconds and calls
 * go2NextQuestion. go2NextQuestion advances the shared index. It then either swaps in a fresh
 * Level3Fragment, which reads the new index, or, after the last question, resets the shared state,
 * stores the level-four unlock and opens CompletedLevel.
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
 * Each instance shows exactly one question; moving on means replacing it with a new instance
 * rather than reusing the views.
 */
public class Level3Fragment extends Fragment implements View.OnClickListener {

    /**
     * The image buttons are the tap targets, while the paired labels tv_op1 to tv_op4 carry the
     * option text; grading reads the text from the labels, so button and label positions must stay
     * paired.
     */
    ImageButton op1, op2, op3, op4;
    /**
     * The four option labels, in the same order as the buttons above.
     */
    TextView tv_op1, tv_op2, tv_op3, tv_op4;
    TextView questions;
    private InterstitialAd mInterstitialAd;

    /**
     * questionsArray, optionArraysDouble and ansKey are parallel: entry i of each belongs to
     * question i, and all three hold ten entries.
     */
    String questionsArray[] = { "How many animatronic characters are there in the first game?",
            "Does Foxy try to kill you in the first game?",
            "What is the name of the FIRST Freddy place?",
            "Who is usually in the kitchen in the first game?",
            "How many animatronic characters are there in the 2nd game, excluding hallucinations?",
            "Who is the Purple Guy?",
            "What is Phone Guy's purpose?",
            "How many party rooms are there in the second game?",
            "What is the color of the killer?",
            "Whose jump scares you instantly in the game, when you type 1,9,8,7 in the Night 7 menu?"};


    /**
     * Each row holds the four option strings for one question, in label order. The display loop
     * only has slots for four labels, so a fifth entry would never be shown.
     */
    String optionArraysDouble[][] = {{"3", "4", "5", "6"},
            {"Yes", "No", "May Be", "Not Sure"},
            {"Freddy's Funland", "Animal Kingdom", "Freddy Fazbear's Pizzeria", "Fredbear's Family Diner"},
            {"Bonnie", "Freddy", "Golden Freddy", "Chica"},
            {"5", "7", "10", "12"},
            { "Not Enough Information", "An employee", "The Killer", "A customer"},
            {"A Stereotype", "The Tutorial", "The Main Villain", "A Character"},
            {"2", "3", "4", "5"},
            {"Blue", "Purple", "Green", "Yellow"},
            { "Golden Freddy", "Bonnie", "Chica", "Foxy"}};

    /**
     * Grading uses exact string equality against label text, so each key must match one string in
     * its row character for character. For example, entry 4 is "10", which is the third option of
     * row 4, so only the third button earns points there.
     */
    String ansKey[] = {"5", "No", "Fredbear's Family Diner", "Chica", "10", "Not Enough Information",
            "The Tutorial", "4", "Purple", "Golden Freddy"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The level-one layout and its view ids are reused here, so every id below carries the
        // level1 suffix.
        View v = inflater.inflate(R.layout.level1_fragment, container, false);
        // Casting the application context requires the app's Application class to be BeansGlobal;
        // otherwise this line throws ClassCastException.
        BeansGlobal xglobalVariable = (BeansGlobal) getActivity().getApplicationContext();
        int xqval = xglobalVariable.getQ_number();
        // The interstitial is requested only on question indices 1, 3, 5 and 7, which are the
        // second, fourth, sixth and eighth screens.
        if (xqval == 1 || xqval == 3 || xqval == 5 || xqval == 7) {
            String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            System.out.println("devvid:"+deviceId);
            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            // show() is called from onAdLoaded because an interstitial can only be shown once
            // loading has finished.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mInterstitialAd.show();
                }
            });
        }
        op1 = (ImageButton) v.findViewById(R.id.img1_option_level1);
        op2 = (ImageButton) v.findViewById(R.id.img2_option_level1);
        op3 = (ImageButton) v.findViewById(R.id.img3_option_level1);
        op4 = (ImageButton) v.findViewById(R.id.img4_option_level1);
        tv_op1 = (TextView) v.findViewById(R.id.txt1_option_level1);
        tv_op2 = (TextView) v.findViewById(R.id.txt2_option_level1);
        tv_op3 = (TextView) v.findViewById(R.id.txt3_option_level1);
        tv_op4 = (TextView) v.findViewById(R.id.txt4_option_level1);
        questions = (TextView) v.findViewById(R.id.tv_questions_level1);
        // ScrollingMovementMethod lets a question longer than the TextView scroll inside it
        // instead of being cut off.
        questions.setMovementMethod(new ScrollingMovementMethod());


        // The font is read from the app's assets folder and applied to the question and all four
        // labels.
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "courbd.ttf");
        questions.setTypeface(custom_font);
        tv_op1.setTypeface(custom_font);
        tv_op2.setTypeface(custom_font);
        tv_op3.setTypeface(custom_font);
        tv_op4.setTypeface(custom_font);

        // All four buttons send taps to this fragment's onClick, which tells them apart by view
        // id.
        op1.setOnClickListener(this);
        op2.setOnClickListener(this);
        op3.setOnClickListener(this);
        op4.setOnClickListener(this);
        // The index is read again here; it is the same value as xqval above.
        BeansGlobal globalVariable = (BeansGlobal) getActivity().getApplicationContext();
        int qVal = globalVariable.getQ_number();
        // An index at or past the row count leaves the layout's default text in place and only
        // logs a line.
        if (optionArraysDouble.length > qVal) {

            questions.setText(questionsArray[qVal]);

            // The loop maps positions 0 to 3 onto the four labels. If a row were shorter, the
            // remaining labels would keep their layout text.
            for (int i = 0; i < optionArraysDouble[qVal].length; i++) {

                if (i == 0) {
                    tv_op1.setText(optionArraysDouble[qVal][0]);
                }
                if (i == 1) {
                    tv_op2.setText(optionArraysDouble[qVal][1]);
                }
                if (i == 2) {
                    tv_op3.setText(optionArraysDouble[qVal][2]);
                }
                if (i == 3) {
                    tv_op4.setText(optionArraysDouble[qVal][3]);
                }
            }


        } else {
            System.out.println("Overlaps");
        }
        return v;

    }

    @Override
    public void onClick(View v) {

        // The index and score are read before grading; the updated score is written back once,
        // after the chosen branch.
        BeansGlobal globalVariable = (BeansGlobal) getActivity().getApplicationContext();
        int ques_number = globalVariable.getQ_number();
        int curr_score = globalVariable.getCurr_score();
        System.out.println("what's Question No: " + ques_number);

        // Each case first records the tapped label text as the answer. It then checks the tapped
        // label against the key before the other labels, so the tapped button is painted with
        // ans_select when correct and with ans_select_wrong when not, and the label that holds the
        // key is painted with ans_select.
        switch (v.getId()) {

            case R.id.img1_option_level1: {

                tv_op1.getText().toString();
                // setQuesAnswer stores the chosen text on the shared object whether or not it is
                // correct.
                globalVariable.setQuesAnswer(tv_op1.getText().toString());
                //if option 1 is the correct ans, the user gets 20 points
                if (ansKey[ques_number].equals(tv_op1.getText().toString())) {
                    //change the background for correct ans
                    op1.setBackgroundResource(R.drawable.ans_select);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    // Clearing clickability on all four buttons stops further taps from being
                    // delivered, so the question cannot be graded twice or schedule a second
                    // advance.
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    //setting click able false after correct answer
                    curr_score = curr_score + 20;


                    //if option two is correct ans
                } else if (ansKey[ques_number].equals(tv_op2.getText().toString())) {
                    //change the background for correct ans and selected ans for wrong
                    op1.setBackgroundResource(R.drawable.ans_select_wrong);
                    op2.setBackgroundResource(R.drawable.ans_select);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    //setting click able false after wrong answer
                    curr_score = curr_score - 10;
                    //if option 3 is correct ans
                } else if (ansKey[ques_number].equals(tv_op3.getText().toString())) {
                    //change the background for correct ans and selected ans for wrong
                    op1.setBackgroundResource(R.drawable.ans_select_wrong);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_select);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    //setting click able false after wrong answer
                    curr_score = curr_score - 10;
                    //if option 4 is correct one
                } else if (ansKey[ques_number].equals(tv_op4.getText().toString())) {
                    //change the background for correct ans and selected ans for wrong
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
                // A correct tap adds 20 and a wrong tap subtracts 10, with no floor; for example,
                // 40 becomes 60 or 30, and 0 becomes -10. If no label equals the key, no branch
                // runs: the score is written back unchanged, the buttons stay clickable, and the
                // advance below is still scheduled.
                globalVariable.setCurr_score(curr_score);
                // The worker thread sleeps 3000 ms so the highlighted answer stays visible, then
                // calls go2NextQuestion from that thread.
                Thread background = new Thread() {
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

            case R.id.img2_option_level1: {

                globalVariable.setQuesAnswer(tv_op2.getText().toString());
                // Option two is graded the same way, checking its own label first and then labels
                // one, three and four.
                if (ansKey[ques_number].equals(tv_op2.getText().toString())) {

                    //change the background for correct ans
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    // Correct pick: plus 20, matching the other three cases.
                    curr_score = curr_score + 20;


                } else if (ansKey[ques_number].equals(tv_op1.getText().toString())) {

                    //change the background for correct ans and selected ans for wrong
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

                    //change the background for correct ans and selected ans for wrong
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select_wrong);
                    op3.setBackgroundResource(R.drawable.ans_select);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score = curr_score - 10;
                } else if (ansKey[ques_number].equals(tv_op4.getText().toString())) {
                    //change the background for correct ans and selected ans for wrong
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
                // The score is written back the same way as in the first case.
                globalVariable.setCurr_score(curr_score);
                Thread background1 = new Thread() {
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

            case R.id.img3_option_level1: {

                globalVariable.setQuesAnswer(tv_op3.getText().toString());
                // Option three checks its own label and then labels four, two and one. Any order
                // gives the same result as long as the four labels differ.
                if (ansKey[ques_number].equals(tv_op3.getText().toString())) {

                    //change the background for correct ans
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

                    //change the background for correct ans and selected ans for wrong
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

                    //change the background for correct ans and selected ans for wrong
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select);
                    op3.setBackgroundResource(R.drawable.ans_select_wrong);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score = curr_score - 10;
                } else if (ansKey[ques_number].equals(tv_op1.getText().toString())) {
                    //change the background for correct ans and selected ans for wrong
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
                // Stores the new score before the delayed advance reads it at the end of the
                // level.
                globalVariable.setCurr_score(curr_score);
                Thread background2 = new Thread() {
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
            case R.id.img4_option_level1: {

                globalVariable.setQuesAnswer(tv_op4.getText().toString());
                // Option four checks its own label and then labels three, two and one.
                if (ansKey[ques_number].equals(tv_op4.getText().toString())) {

                    //change the background for correct ans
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

                    //change the background for correct ans and selected ans for wrong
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
                    //change the background for correct ans and selected ans for wrong
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_select_wrong);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score = curr_score - 10;
                } else if (ansKey[ques_number].equals(tv_op1.getText().toString())) {

                    //change the background for correct ans and selected ans for wrong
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
                // The score is written back before the three-second wait begins.
                globalVariable.setCurr_score(curr_score);
                Thread background3 = new Thread() {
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
            default:
                break;
        }
    }

    /**
     * Advances the shared index by one and decides between the next question and the end of the
     * level. It is called from the delayed worker thread started in onClick.
     */
    public void go2NextQuestion() {

        BeansGlobal globalVariable = (BeansGlobal) getActivity().getApplicationContext();
        int current_qNumber = globalVariable.getQ_number();
        ++current_qNumber;
        globalVariable.setQ_number(current_qNumber);
        // The level ends when the incremented index reaches the row count. For example, answering
        // index 9 makes it 10 and ends the level, while answering index 4 makes it 5 and loads the
        // next question.
        if (globalVariable.getQ_number() == optionArraysDouble.length) {
            System.out.println("Questions are Over!!");
            // The final score is read before the reset below; it is passed on to CompletedLevel as
            // the totalscore extra.
            int finalScore = globalVariable.getCurr_score();
            System.out.println("Final Score:" + finalScore);
            // Resetting the score and index to zero lets the next level start at question 0 with
            // no carried-over score.
            globalVariable.setCurr_score(0);
            globalVariable.setQ_number(0);
            // Stops the PlayAudio service before the results screen opens.
            Intent objIntent = new Intent(getActivity(), PlayAudio.class);
            getActivity().stopService(objIntent);
            Intent it = new Intent(getActivity(), CompletedLevel.class);
            // The unlock value is written before the results activity starts, so it is already
            // stored when that screen reads it.
            savePrefValue2UnlockLevel4("unlocklevel4", 4);
            it.putExtra("totalscore", finalScore);
            it.putExtra("startLevel", "startLevelFour");
            // With FLAG_ACTIVITY_CLEAR_TOP, if a CompletedLevel instance is already in the task,
            // the activities above it are finished instead of a new copy being stacked on top.
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);

        } else {

            // The new fragment goes into the same container under the same tag, and its
            // onCreateView reads the index already incremented above.
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Level3Fragment fm = new Level3Fragment();
            transaction.replace(R.id.fg_replace_level1, fm, "Page-Replace");
            // The screen may have been left during the wait; it puts in a fresh fragment when created.
            transaction.commitAllowingStateLoss();

        }

    }

    /**
     * Writes one integer into the default shared preferences under the given key. Here it is
     * called with the key "unlocklevel4" and the value 4.
     */
    public void savePrefValue2UnlockLevel4(String key, int value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        // commit() writes synchronously and returns a success flag, which is not checked here.
        edit.commit();
    }

}
