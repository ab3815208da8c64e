/*
 * Runs one question of a ten-question quiz per fragment instance. onCreateView reads the current
 * question index from the BeansGlobal application object, fills the question and four option
 * labels from parallel arrays, and on some indices loads and shows an interstitial ad. A tap on an
 * option goes to onClick, which compares the option texts with ansKey, marks and locks the
 * buttons, and writes the adjusted score back to BeansGlobal. After a three-second wait on a
 * background thread, go2NextQuestion advances the shared index and either swaps in a fresh
 * Level5Fragment or, after the last question, resets the shared state and opens CompletedLevel.
 * The index and score live only in BeansGlobal, so each of these steps reads them again instead of
 * keeping its own copy.
 */
package tormerel.night.quiz;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
 * Registers itself as the click listener for all four option buttons, so onClick tells them apart
 * by view id.
 */
public class Level5Fragment extends Fragment implements View.OnClickListener {

    /**
     * Option buttons whose backgrounds show the result; each is paired by position with the label
     * of the same number, and that label's text is what onClick compares against the key.
     */
    ImageButton op1,op2,op3,op4;
    TextView tv_op1,tv_op2,tv_op3,tv_op4;
    TextView questions;
    /**
     * Created only on the question indices that request an ad and left null otherwise; only the
     * listener set up in onCreateView uses it.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Question texts indexed by the zero-based question number from BeansGlobal; its ten entries
     * line up with the ten rows of optionArraysDouble and the ten entries of ansKey.
     */
    String []questionsArray={"Quote the remaining part of the sentence, as said by the phone guy: 'They used to wander during the day, then there was the...",
    "Who is the Purple Guy?",
    "Which camera is disabled, but only has audio?",
    "On what night it is most unlikely to see Pirate Fox?",
    "When was FNaF Made?",
    "What is the name of the animatronic character to which the posters can switch from Freddy in FNaF 3 ?",
    "Who is the first animatronic character, whom you meet in FNaF 2?",
    "Who gives life to the five dead children in FNaF 2?",
    "Who are the two animatronic chatracters who can be worn in Fredbear's family diner?",
    "Do you meet shadow bonnie in FNaF 1?"};


    /**
     * One row of four option labels per question, in the order tv_op1 to tv_op4 show them. Its
     * length of 10 is also the count go2NextQuestion uses to detect the end of the quiz. Answers
     * are matched by text, so each ansKey entry has to equal one string in its row exactly,
     * including case and spaces.
     */
    String [][]optionArraysDouble={
            {"Fire of '92","Bite of '87","Robbery of 2000","Massacre of '35"},    //Q1
            {"Mangle","The Puppet","Toy Freddy","Spring Trap"},    // Q2
            {"Supply closet","Kitchen","West Hall","Backstage"},    //Q3
            {"Night 2","Night 1","Night 3","Night 4"},    //Q4
            {"2011","2012","2013","2014"},   //Q5
            {"The Purple Man","Chrome Freddy","Springtrap","Freddy"},    //Q6
            {"Withered Bonnie","Shadow Bonnie","Toy Bonnie","Shadow Bonnie"},   //Q7
            {"The Puppet/The Marionette","Springtrap","The Purple Man","Golden Freddy"},   //Q8
            {"Freddy and Foxy","Freddy and Bonnie","Springtrap and Golden Freddy","Chica and Bonnie"},  //Q9
            {"Yes","No","May Be","I dunno!"}  //Q10
    };

    // Correct answer for each question
    String []ansKey={"Bite of '87","Spring Trap","Kitchen","Night 1","2014",
            "Springtrap","Toy Bonnie","The Puppet/The Marionette","Springtrap and Golden Freddy",
            "No"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the level1 layout, and every findViewById call below uses that layout's level1
        // ids.
        View v=inflater.inflate(R.layout.level1_fragment,container,false);

        // Requesting ADS!
        BeansGlobal xglobalVariable = (BeansGlobal) getActivity().getApplicationContext();
        int xqval=xglobalVariable.getQ_number();
        // An interstitial is requested only on indices 1, 3, 5 and 7, that is the 2nd, 4th, 6th
        // and 8th questions; the first question and the last two get none.
        if(xqval==1 || xqval==3 || xqval==5 || xqval==7) {

            String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            System.out.println("devvid:" + deviceId);

            // A new InterstitialAd is built each time a qualifying question's view is created,
            // because every question gets its own Level5Fragment.
            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

            // The listener shows the ad as soon as loading finishes, on top of the question; there
            // is no other show call for it.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mInterstitialAd.show();
                }
            });


        }



        op1=(ImageButton) v.findViewById(R.id.img1_option_level1);
        op2=(ImageButton) v.findViewById(R.id.img2_option_level1);
        op3=(ImageButton) v.findViewById(R.id.img3_option_level1);
        op4=(ImageButton) v.findViewById(R.id.img4_option_level1);

        tv_op1=(TextView) v.findViewById(R.id.txt1_option_level1);
        tv_op2=(TextView) v.findViewById(R.id.txt2_option_level1);
        tv_op3=(TextView) v.findViewById(R.id.txt3_option_level1);
        tv_op4=(TextView) v.findViewById(R.id.txt4_option_level1);




        questions=(TextView)v.findViewById(R.id.tv_questions_level1);
        // ScrollingMovementMethod lets a long question scroll inside its TextView instead of being
        // cut off.
        questions.setMovementMethod(new ScrollingMovementMethod());
        // Loading font from asset
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(),  "courbd.ttf");
        // The font is loaded from courbd.ttf in the assets folder; Typeface.createFromAsset throws
        // if that asset cannot be found.
        questions.setTypeface(custom_font);
        tv_op1.setTypeface(custom_font);
        tv_op2.setTypeface(custom_font);
        tv_op3.setTypeface(custom_font);
        tv_op4.setTypeface(custom_font);


        // Registering each button click event
        op1.setOnClickListener(this);
        op2.setOnClickListener(this);
        op3.setOnClickListener(this);
        op4.setOnClickListener(this);



        // Only show the question if its number is within the arrays
        BeansGlobal globalVariable = (BeansGlobal) getActivity().getApplicationContext();
        // Reads the same global again; nothing has changed it since the ad check, so qVal equals
        // xqval.
        int qVal=globalVariable.getQ_number();
        // Guards the array reads. An index of 10 or more would throw
        // ArrayIndexOutOfBoundsException, so in that case the labels keep the layout's own text
        // and only a log line is printed.
        if(optionArraysDouble.length>qVal){


            //Setting question details to TextView
            questions.setText(questionsArray[qVal]);
            // Every row holds four entries, so each value of i hits exactly one branch and fills
            // its matching label; a shorter row would leave the remaining labels with their layout
            // text.
            for(int i=0;i<optionArraysDouble[qVal].length;i++){
                if(i==0){
                    tv_op1.setText(optionArraysDouble[qVal][0]);
                }
                if(i==1){
                    tv_op2.setText(optionArraysDouble[qVal][1]);

                }
                if(i==2){
                    tv_op3.setText(optionArraysDouble[qVal][2]);
                }
                if(i==3){
                    tv_op4.setText(optionArraysDouble[qVal][3]);
                }

            }
        }else {
            System.out.println("Overlaps");
        }




        return v;
    }
    /**
     * Handles a tap on one of the four option buttons; other views never reach here, because only
     * these buttons register this listener.
     */
    @Override
    public void onClick(View v) {

        // Global Variables to store question number and current score
        BeansGlobal globalVariable = (BeansGlobal) getActivity().getApplicationContext();
        // This is the same index onCreateView displayed, since go2NextQuestion changes it only
        // after the delay; it indexes ansKey directly.
        int ques_number=globalVariable.getQ_number();
        // curr_score is a local copy; changes below reach BeansGlobal only through the
        // setCurr_score call at the end of each case.
        int curr_score=globalVariable.getCurr_score();
        System.out.println("what's Question No: "+ques_number);
        // Every case follows one pattern for its own button: record the chosen text, find which
        // label holds the key answer, paint and lock the buttons, adjust the score, then schedule
        // the move to the next question.
        switch (v.getId()) {
            case R.id.img1_option_level1:
                //Option1 Clicked.
            {
                // Store the chosen answer
                globalVariable.setQuesAnswer(tv_op1.getText().toString());

                // Correct pick: only the chosen button gets ans_select and the rest get
                // ans_unselect. In the later branches the pick was wrong, so the chosen button
                // gets ans_select_wrong and the button holding the key gets ans_select.
                if( ansKey[ques_number].equals(tv_op1.getText().toString())) {
                    op1.setBackgroundResource(R.drawable.ans_select);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    // Making not button clickable
                    op1.setClickable(false);
                    // Disabling all four buttons stops a second tap from scoring the same question
                    // again before the fragment is replaced.
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    // A correct answer adds 20 and a wrong one subtracts 10. For example, 7 right
                    // and 3 wrong over ten questions gives 140 − 30 = 110; the total ranges from
                    // −100 to 200.
                    curr_score+=20;

                }else if(ansKey[ques_number].equals(tv_op2.getText().toString())){
                    // Every ansKey entry appears in its own row, so one of these four branches
                    // runs for each question, and the score always changes by +20 or −10.
                    op1.setBackgroundResource(R.drawable.ans_select_wrong);
                    op2.setBackgroundResource(R.drawable.ans_select);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score-=10;
                }else if(ansKey[ques_number].equals(tv_op3.getText().toString())){
                    // Changing Image for Wrong Ans

                    op1.setBackgroundResource(R.drawable.ans_select_wrong);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_select);
                    op4.setBackgroundResource(R.drawable.ans_unselect);

                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score-=10;

                }else if(ansKey[ques_number].equals(tv_op4.getText().toString())){
                    // Changing Image for Wrong Ans

                    op1.setBackgroundResource(R.drawable.ans_select_wrong);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_select);

                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score-=10;

                }

                // The score is stored before the delay, so it is already final for this question
                // when go2NextQuestion reads it after the last one.
                globalVariable.setCurr_score(curr_score);

                // The wait runs on a new thread so the marked buttons stay visible for three
                // seconds without blocking the UI; go2NextQuestion is then called from that
                // thread, not from the main one.
                Thread background=new Thread(){
                    public void run()  {
                        try {
                            // Any exception thrown by sleep or by go2NextQuestion is caught by the
                            // empty handler below and dropped, and the thread then ends.
                            sleep(3 * 1000);

// After 3 seconds go to the next question

                            go2NextQuestion();


                        } catch (Exception e) {
                        }
                    }
                };

                // start thread
                background.start();

            }
            break;
            // Mirror of the first case with button two as the pick; its checks run in the order
            // op2, op1, op3, op4.
            case R.id.img2_option_level1:
                //Option2 Clicked.
            {


                // Store the chosen answer
                globalVariable.setQuesAnswer(tv_op2.getText().toString());

                if( ansKey[ques_number].equals(tv_op2.getText().toString())) {
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    // Making not button clickable
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score+=20;
                }else if(ansKey[ques_number].equals(tv_op1.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_select);
                    op2.setBackgroundResource(R.drawable.ans_select_wrong);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score-=10;
                }else if(ansKey[ques_number].equals(tv_op3.getText().toString())){
                    // Changing Image for Wrong Ans

                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select_wrong);
                    op3.setBackgroundResource(R.drawable.ans_select);
                    op4.setBackgroundResource(R.drawable.ans_unselect);

                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score-=10;
                }else if(ansKey[ques_number].equals(tv_op4.getText().toString())){
                    // Changing Image for Wrong Ans
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select_wrong);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_select);

                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score-=10;

                }

                globalVariable.setCurr_score(curr_score);

                // Each case creates its own delay thread; they all wait the same three seconds
                // before advancing.
                Thread background1=new Thread(){
                    public void run()  {
                        try {
                            sleep(3 * 1000);

// After 3 seconds go to the next question
                            go2NextQuestion();


                        } catch (Exception e) {
                        }
                    }
                };

                // start thread
                background1.start();

            }
            break;

            // Mirror case for button three, checking op3, op4, op2, op1. Because the key matches
            // only one label, the order of checks does not change the outcome.
            case R.id.img3_option_level1:
                //Option3 Clicked.
            {


                // Store the chosen answer
                globalVariable.setQuesAnswer(tv_op3.getText().toString());

                if( ansKey[ques_number].equals(tv_op3.getText().toString())) {
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_select);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    // Making not button clickable
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score+=20;
                }else if(ansKey[ques_number].equals(tv_op4.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_select_wrong);
                    op4.setBackgroundResource(R.drawable.ans_select);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score-=10;
                }else if(ansKey[ques_number].equals(tv_op2.getText().toString())){
                    // Changing Image for Wrong Ans

                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select);
                    op3.setBackgroundResource(R.drawable.ans_select_wrong);
                    op4.setBackgroundResource(R.drawable.ans_unselect);

                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score-=10;
                }else if(ansKey[ques_number].equals(tv_op1.getText().toString())){
                    // Changing Image for Wrong Ans
                    op1.setBackgroundResource(R.drawable.ans_select);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_select_wrong);
                    op4.setBackgroundResource(R.drawable.ans_unselect);

                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score-=10;

                }
                // As in the other cases, the score is written back before the delay thread starts.
                globalVariable.setCurr_score(curr_score);
                Thread background2=new Thread(){
                    public void run()  {
                        try {
                            sleep(3*1000);
                            go2NextQuestion();

                            // After 3 seconds go to the next question


                        } catch (Exception e) {
                        }
                    }
                };
                background2.start();



            }
            break;
            // Mirror case for button four, checking op4, op3, op2, op1.
            case R.id.img4_option_level1:
                //Option4 Clicked.
            {

                // Store the chosen answer
                globalVariable.setQuesAnswer(tv_op4.getText().toString());

                if( ansKey[ques_number].equals(tv_op4.getText().toString())) {
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_select);
                    // Making not button clickable
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score+=20;
                }else if(ansKey[ques_number].equals(tv_op3.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_select);
                    op4.setBackgroundResource(R.drawable.ans_select_wrong);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score-=10;
                }else if(ansKey[ques_number].equals(tv_op2.getText().toString())){
                    // Changing Image for Wrong Ans

                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_select_wrong);

                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score-=10;
                }else if(ansKey[ques_number].equals(tv_op1.getText().toString())){
                    // Changing Image for Wrong Ans

                    op1.setBackgroundResource(R.drawable.ans_select);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_select_wrong);

                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score-=10;

                }

                globalVariable.setCurr_score(curr_score);
                Thread background3=new Thread(){
                    public void run()  {
                        try {
                            sleep(3 * 1000);

// After 3 seconds go to the next question
                            go2NextQuestion();


                        } catch (Exception e) {
                        }
                    }
                };

                // start thread
                background3.start();


            }
            break;
        }
    }
    /**
     * Called from a background delay thread after an answer. It advances the shared index and then
     * either shows the next question or ends the quiz.
     */
    public void go2NextQuestion(){
        BeansGlobal globalVariable = (BeansGlobal) getActivity().getApplicationContext();
        int current_qNumber=globalVariable.getQ_number();
        current_qNumber++;
        // The incremented value is written back before the end check, so the check below reads the
        // new index.
        globalVariable.setQ_number(current_qNumber);

        // With ten rows, the quiz ends when the index reaches 10, that is right after index 9 is
        // answered; values below 10 load another question.
        if(globalVariable.getQ_number()==optionArraysDouble.length){ //Questions over
            System.out.println("Questions are Over!!");
            // The score is captured before the reset so it can be passed on to CompletedLevel.
            int finalScore=globalVariable.getCurr_score();
            System.out.println("Final Score:"+finalScore);
            globalVariable.setCurr_score(0);
            // Resetting both the index and the score to 0 lets a new run start from the first
            // question with no score carried over.
            globalVariable.setQ_number(0);
            Intent objIntent = new Intent(getActivity(), PlayAudio.class);
            // Stops the PlayAudio service before leaving the quiz screen.
            getActivity().stopService(objIntent);
            Intent it =new Intent(getActivity(),CompletedLevel.class);
            // CompletedLevel receives the final score under totalscore and the marker levelFinish
            // under startLevel.
            it.putExtra("totalscore",finalScore);
            it.putExtra("startLevel","levelFinish");
            // With FLAG_ACTIVITY_CLEAR_TOP, if a CompletedLevel is already in the task, the
            // activities above it are closed instead of a second instance being stacked on top.
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
        }else{

            FragmentManager manager =getFragmentManager();
            FragmentTransaction transaction=manager.beginTransaction();
            // The new fragment holds no question of its own. Its onCreateView reads the index that
            // was just incremented, so replacing the fragment with a fresh instance is what shows
            // the next question.
            Level5Fragment fm=new Level5Fragment();
            // Replaces whatever sits in fg_replace_level1, under the tag Page-Replace. Nothing is
            // added to the back stack, so Back does not return to earlier questions.
            transaction.replace(R.id.fg_replace_level1,fm,"Page-Replace");
            // The screen may have been left during the wait; it puts in a fresh fragment when created.
            transaction.commitAllowingStateLoss();

        }

    }
}
