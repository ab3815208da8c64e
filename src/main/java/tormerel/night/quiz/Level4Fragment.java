/*
 * Runs the fourth quiz level, one question per fragment instance. The current question number and
 * running score live in the shared BeansGlobal application object, so each new instance of this
 * fragment picks up where the last one left off. onCreateView shows question N from three parallel
 * arrays, and shows an interstitial ad on some questions. onClick grades the tapped option,
 * colours the buttons and updates the score, then calls go2NextQuestion after three seconds.
 * go2NextQuestion either swaps in a fresh copy of this fragment or, after the last question,
 * resets the shared state, records the level-5 unlock in preferences and opens CompletedLevel.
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
 * Registered as the click listener of all four option buttons, so one onClick tells them apart by
 * view id.
 */
public class Level4Fragment extends Fragment implements View.OnClickListener{
    /**
     * Set only on questions that show an ad; on other questions it stays null.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Button opN and text view tv_opN form a pair: tapping opN picks the text currently shown in
     * tv_opN.
     */
    ImageButton op1,op2,op3,op4;
    TextView questions;
    TextView tv_op1,tv_op2,tv_op3,tv_op4;
    /**
     * Indexed by the question number from BeansGlobal. Entry i must line up with row i of
     * optionArraysDouble and entry i of ansKey.
     */
    String[] questionsArray={
            "What does Scott say in FNaF 3, when the players experience multiple Springtraps on cameras and think of it as a bug?",
            "Who do you play as in FNaF 1?",
            "Who do you play as in FNaF 2, Nights 1 - 6?",
            "Who do you play as in FNaF 2, Night 7?",
            "Who's plushie who appears on your desk on Night 5 in FNaF 3?",
            "Who kills you when don't check Pirate Cove for a long time??",
            "Which room are Broken Bonnie, Broken Freddy, Broken Chica in?",
            "Which animatronic character do you see first in FNaF 2?",
            "What are the old animatronic characters called in FNaF 3?",
            "What is the name of the most loved animatronic character?",
    };
    /**
     * Four options per row, row i belonging to question i. Its length (10) is both the display
     * guard in onCreateView and the end-of-level test in go2NextQuestion.
     */
    String[][] optionArraysDouble={
            // FNAF
            {"Easter Egg","Hallucination","Bug","Shadow Bonnie"},
            {"Fritz Smith","Phone Guy","Mike Shmidt","Jeremy Fitzgelard"},
            {"Fritz Smith","Mike Shmidt","Jeremy Fitzgelard","Freddy Fazbear"},
            {"Scott Cawthon","Peter Griffin","Homer Simpson","Fritz Smith"},
            {"Springtrap","Freddy Fazbear","Shadow Bonnie","Toy Chica"},
            {"Bonnie","Foxy","Golden Freddy","Freddy"},
            {"Parts And Service","Show Stage","Prize Corner","None of These"},
            {"Toy Freddy","Toy Chica","Toy Bonnie","Mangle"},
            {"Withered","Phantom","The Fazbears","None of These"},
            {"Bonnie","Toy Freddy","Chica","Foxy"},
    };
    /**
     * Grading compares these strings with the option text by exact equality, so each entry must
     * match one option in its row character for character. For example, ansKey[0] "Hallucination"
     * matches optionArraysDouble[0][1], so op2 is the correct button for question 0.
     */
    String[] ansKey={
            "Hallucination","Mike Shmidt","Jeremy Fitzgelard","Fritz Smith","Shadow Bonnie","Foxy",
            "Parts And Service","Toy Bonnie","Phantom","Foxy",

    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the level1 layout, which is why every view id below carries a level1 name.
        View v=inflater.inflate(R.layout.level1_fragment,container,false);


        // The application context is cast to BeansGlobal; the question counter and score kept
        // there survive fragment replacement.
        BeansGlobal xglobalVariable = (BeansGlobal) getActivity().getApplicationContext();
        int xqval = xglobalVariable.getQ_number();
        // Ads appear only on question numbers 1, 3, 5 and 7, so at most four interstitials are
        // shown across the ten questions.
        if(xqval==1||xqval==3||xqval==5||xqval==7)
        {
            //ADS  script

            String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            System.out.println("devvid:"+deviceId);
             // A fresh interstitial is built each time an ad question is shown; loading is
             // asynchronous and the ad is shown from the listener below.
             mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

            // Shows the ad as soon as it finishes loading, so it covers the question without any
            // user action.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mInterstitialAd.show();
                }
            });
        }

        // Binds the four image buttons and their matching text views; the pairing by number is
        // what onClick relies on.
        op1=(ImageButton) v.findViewById(R.id.img1_option_level1);
        op2=(ImageButton) v.findViewById(R.id.img2_option_level1);
        op3=(ImageButton) v.findViewById(R.id.img3_option_level1);
        op4=(ImageButton) v.findViewById(R.id.img4_option_level1);
        tv_op1=(TextView)v.findViewById(R.id.txt1_option_level1);
        tv_op2=(TextView)v.findViewById(R.id.txt2_option_level1);
        tv_op3=(TextView)v.findViewById(R.id.txt3_option_level1);
        tv_op4=(TextView)v.findViewById(R.id.txt4_option_level1);


        /*      Text Display  */
        questions=(TextView)v.findViewById(R.id.tv_questions_level1);
        // Lets question text longer than the TextView scroll inside it.
        questions.setMovementMethod(new ScrollingMovementMethod()); // make it scrollView

        /*Setting Custom Font */
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "courbd.ttf");
        questions.setTypeface(custom_font);
        tv_op1.setTypeface(custom_font);
        tv_op2.setTypeface(custom_font);
        tv_op3.setTypeface(custom_font);
        tv_op4.setTypeface(custom_font);


        op1.setOnClickListener(this);
        op2.setOnClickListener(this);
        op3.setOnClickListener(this);
        op4.setOnClickListener(this);
        BeansGlobal globalVariable = (BeansGlobal) getActivity().getApplicationContext();
        int qVal=globalVariable.getQ_number(); // Retrieve the Question no1 .In the below avoid overlapping array
        // Only indices 0 to 9 have content; any other question number just logs a message and
        // leaves the layout's default texts in place.
        if(optionArraysDouble.length>qVal)
        {
            questions.setText(questionsArray[qVal]);
            // Column n goes to text view n+1. A row shorter than four leaves the remaining labels
            // at their layout text, and entries past the fourth are never shown.
            for( int i = 0; i <optionArraysDouble[qVal].length; i++ )
            {
                if(i==0){ tv_op1.setText(optionArraysDouble[qVal][0]);}
                if(i==1){ tv_op2.setText(optionArraysDouble[qVal][1]);}
                if(i==2){ tv_op3.setText(optionArraysDouble[qVal][2]);}
                if(i==3){ tv_op4.setText(optionArraysDouble[qVal][3]);}
            }

        }else
        { System.out.println("Overlaps"); }


        return v;
    }


    /**
     * Stores the tapped text as the answer, then checks which of the four labels holds the key.
     * The correct button gets ans_select, and a wrong pick also gets ans_select_wrong on the
     * tapped button. All four buttons are disabled, and the score changes by +20 for a correct
     * pick or -10 for a wrong one. Example: with score 40 on question 5 (key "Foxy", shown in
     * tv_op2), tapping op1 "Bonnie" reaches the tv_op2 branch, so op1 turns wrong, op2 turns
     * selected and the score becomes 30.
     */
    @Override
    public void onClick(View v) {
        BeansGlobal globalVariable = (BeansGlobal) getActivity().getApplicationContext();
        int ques_number = globalVariable.getQ_number();
        int curr_score=globalVariable.getCurr_score();
        System.out.println("what's Question No: "+ques_number);
        // All four cases follow the same pattern; only which button counts as tapped changes.
        switch(v.getId()){

            case R.id.img1_option_level1:
                tv_op1.getText().toString();
                globalVariable.setQuesAnswer(tv_op1.getText().toString());
                // If the key matches no label, no branch runs: colours and clickability stay as
                // they are, the score is written back unchanged, and the level still advances
                // after the delay.
                if(ansKey[ques_number].equals(tv_op1.getText().toString()) ){
                    op1.setBackgroundResource(R.drawable.ans_select);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    // A correct answer adds 20, so ten correct answers give 200.
                    curr_score=curr_score+20;
                }else if(ansKey[ques_number].equals(tv_op2.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_select_wrong);
                    op2.setBackgroundResource(R.drawable.ans_select);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    // Any wrong pick subtracts 10, so the score can go below zero.
                    curr_score=curr_score-10;
                }else if(ansKey[ques_number].equals(tv_op3.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_select_wrong);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_select);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score-10;
                }else if(ansKey[ques_number].equals(tv_op4.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_select_wrong);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_select);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score-10;
                }
                // The score is written back so the next fragment instance and the completion
                // screen can read it.
                globalVariable.setCurr_score(curr_score);
                // The three-second wait keeps the coloured result visible before the next question
                // replaces this fragment.
                Thread background = new Thread(){
                    public void run(){
                        try{
                            sleep(3*1000);
                            go2NextQuestion();
                        }catch(Exception ex){
                        }
                    }
                };background.start();
                break;

            // Same grading as the first case, with op2 as the tapped button.
            case R.id.img2_option_level1:
                globalVariable.setQuesAnswer(tv_op2.getText().toString());
                if(ansKey[ques_number].equals(tv_op2.getText().toString()) ){
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score+20;
                }else if(ansKey[ques_number].equals(tv_op1.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_select);
                    op2.setBackgroundResource(R.drawable.ans_select_wrong);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score-10;
                }else if(ansKey[ques_number].equals(tv_op3.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select_wrong);
                    op3.setBackgroundResource(R.drawable.ans_select);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score-10;
                }else if(ansKey[ques_number].equals(tv_op4.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select_wrong);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_select);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score-10;
                }
                globalVariable.setCurr_score(curr_score);
                Thread background1 = new Thread(){
                    public void run(){
                        try{
                            sleep(3*1000);
                            go2NextQuestion();
                        }catch(Exception ex){
                        }
                    }
                };background1.start();
                break;
            // Same grading, with op3 as the tapped button; the other labels are checked in the
            // order 4, 2, 1.
            case R.id.img3_option_level1:
                globalVariable.setQuesAnswer(tv_op3.getText().toString());
                if(ansKey[ques_number].equals(tv_op3.getText().toString()) ){
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_select);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score+20;
                }else if(ansKey[ques_number].equals(tv_op4.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_select_wrong);
                    op4.setBackgroundResource(R.drawable.ans_select);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score-10;
                }else if(ansKey[ques_number].equals(tv_op2.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select);
                    op3.setBackgroundResource(R.drawable.ans_select_wrong);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score-10;
                }else if(ansKey[ques_number].equals(tv_op1.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_select);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_select_wrong);
                    op4.setBackgroundResource(R.drawable.ans_unselect);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score-10;
                }
                globalVariable.setCurr_score(curr_score);
                Thread background2 = new Thread(){
                    public void run(){
                        try{
                            sleep(3*1000);
                            go2NextQuestion();
                        }catch(Exception ex){
                        }
                    }
                };background2.start();
                break;

            // Same grading, with op4 as the tapped button; the other labels are checked in the
            // order 3, 2, 1.
            case R.id.img4_option_level1:
                globalVariable.setQuesAnswer(tv_op4.getText().toString());
                if(ansKey[ques_number].equals(tv_op4.getText().toString()) ){
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_select);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score+20;
                }else if(ansKey[ques_number].equals(tv_op3.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_select);
                    op4.setBackgroundResource(R.drawable.ans_select_wrong);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score-10;
                }else if(ansKey[ques_number].equals(tv_op2.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_unselect);
                    op2.setBackgroundResource(R.drawable.ans_select);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_select_wrong);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score-10;
                }else if(ansKey[ques_number].equals(tv_op1.getText().toString())){
                    op1.setBackgroundResource(R.drawable.ans_select);
                    op2.setBackgroundResource(R.drawable.ans_unselect);
                    op3.setBackgroundResource(R.drawable.ans_unselect);
                    op4.setBackgroundResource(R.drawable.ans_select_wrong);
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    curr_score=curr_score-10;
                }
                globalVariable.setCurr_score(curr_score);
                Thread background3 = new Thread(){
                    public void run(){
                        try{
                            sleep(3*1000);
                            go2NextQuestion();
                        }catch(Exception ex){
                        }
                    }
                };background3.start();
                break;

        }
    }
    /**
     * Advances the shared counter and decides between the next question and the end of the level.
     * Example: after question 9 the counter becomes 10, which equals optionArraysDouble.length, so
     * the level ends. After question 4 it becomes 5, and a new fragment shows question 5 and its
     * ad.
     */
    public void go2NextQuestion(){
        BeansGlobal  globalVariable = (BeansGlobal) getActivity().getApplicationContext();
        int current_qNumber = globalVariable.getQ_number();
        current_qNumber++;
        globalVariable.setQ_number(current_qNumber);
        if(globalVariable.getQ_number()==optionArraysDouble.length){
            System.out.println("Questions are Over!!");
            int finalScore=globalVariable.getCurr_score();
            System.out.println("Final Score:"+finalScore);
            // Both values go back to 0 before leaving, so the next level starts from its first
            // question with an empty score.
            globalVariable.setCurr_score(0);
            globalVariable.setQ_number(0);

            // Stops the background audio service before the completion screen opens.
            Intent objIntent = new Intent(getActivity(), PlayAudio.class);
            getActivity().stopService(objIntent);

            Intent it=new Intent(getActivity(),CompletedLevel.class);

            // Stores 5 under "unlocklevel5" in the default SharedPreferences before CompletedLevel
            // starts.
            savePrefValue2UnlockLevel5("unlocklevel5", 5); // key and value

            // CompletedLevel receives the final score and which level to start next.
            it.putExtra("totalscore", finalScore);
            it.putExtra("startLevel","startLevelFive");
            // If CompletedLevel is already in the task, the activities above it are cleared rather
            // than a second copy being stacked.
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);

        }else{
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // A new instance is used so that onCreateView runs again and reads the incremented
            // question number.
            Level4Fragment fm=new Level4Fragment();
            transaction.replace(R.id.fg_replace_level1,fm,"Page-Replace");
            // The screen may have been left during the wait; it puts in a fresh fragment when created.
            transaction.commitAllowingStateLoss();
        }
    }
    /**
     * Writes one int under the given key; commit() writes synchronously before returning.
     */
    public void savePrefValue2UnlockLevel5(String key,int value){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor edit=sp.edit();
        edit.putInt(key, value);
        edit.commit();
    }
}
