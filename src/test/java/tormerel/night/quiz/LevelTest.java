/*
 * Plays each of the five level screens, one parameter row per level. Each row gives the startLevel
 * value passed to the level-complete screen, the level that finishing unlocks in default
 * preferences, and the expected play counts of levels 1 and 2. The tests reach the question
 * fragment by its tag and read its private arrays by reflection. They find the right option by
 * matching option text against the answer key, and they let the game's own delayed step run by
 * idling the main looper. Other tests reuse the static helpers here.
 */
package tormerel.night.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class LevelTest {
    /**
     * Every level screen is searched with these ids, so each level's layout must use them. Index i
     * of OPTIONS goes with index i of TEXTS.
     */
    static final int[] OPTIONS = {R.id.img1_option_level1, R.id.img2_option_level1,
            R.id.img3_option_level1, R.id.img4_option_level1};
    static final int[] TEXTS = {R.id.txt1_option_level1, R.id.txt2_option_level1,
            R.id.txt3_option_level1, R.id.txt4_option_level1};

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> levels() {
        // In the Level2 row, for example, finishing sends startLevelThree, stores unlocklevel3 =
        // 3, and leaves the play counts of level 1 at 0 and level 2 at 20. Level5 unlocks nothing,
        // so preferences stay empty.
        return Arrays.asList(new Object[][] {
                {Level1.class, "startLevelTwo", 2, 10, 0},
                {Level2.class, "startLevelThree", 3, 0, 20},
                {Level3.class, "startLevelFour", 4, 0, 0},
                {Level4.class, "startLevelFive", 5, 0, 0},
                {Level5.class, "levelFinish", 0, 0, 0}});
    }

    private final Class<? extends Activity> level;
    private final String startLevel;
    /**
     * 0 means no unlock key is expected in preferences.
     */
    private final int unlocked;
    private final int level1PlayCount;
    private final int level2PlayCount;

    public LevelTest(Class<? extends Activity> level, String startLevel, int unlocked,
            int level1PlayCount, int level2PlayCount) {
        this.level = level;
        this.startLevel = startLevel;
        this.unlocked = unlocked;
        this.level1PlayCount = level1PlayCount;
        this.level2PlayCount = level2PlayCount;
    }

    /**
     * A new question replaces the fragment under this tag, so a different object here means the
     * screen has moved on.
     */
    static Fragment question(Activity screen) {
        return screen.getFragmentManager().findFragmentByTag("Page-Replace");
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    static String optionText(Activity screen, int option) {
        return ((TextView) screen.findViewById(TEXTS[option])).getText().toString();
    }

    /** The option that shows the answer of the question on screen. */
    static int answer(Activity screen) throws Exception {
        String[] ansKey = field(question(screen), "ansKey");
        // The key is indexed by the application's current question number, so this is right only
        // while that number matches the question on screen.
        String answer = ansKey[((BeansGlobal) screen.getApplication()).getQ_number()];
        for (int option = 0; option < 4; option++) {
            if (answer.equals(optionText(screen, option))) {
                return option;
            }
        }
        // Fails the test, rather than returning some option, when no option text equals the key
        // exactly.
        throw new AssertionError("No option shows " + answer);
    }

    /** Lets the game's own 3-second step run: the next question, or the next screen. */
    static void awaitNextStep(Activity screen, Fragment shown) throws InterruptedException {
        // Waits in real time, 50 ms at a stretch, and then runs whatever is queued on the main
        // looper. It fails after ten seconds.
        long deadline = System.currentTimeMillis() + 10000;
        // Either end counts: a replaced fragment for the next question, or a started activity
        // after the last question.
        while (question(screen) == shown && shadowOf(screen).peekNextStartedActivity() == null) {
            assertTrue("The next step did not come", System.currentTimeMillis() < deadline);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static boolean marked(View view, int drawable) {
        // getDrawable returns a new Drawable on each call, so the two drawables are compared by
        // their shared constant state and not by identity.
        return view.getBackground().getConstantState()
                == view.getContext().getDrawable(drawable).getConstantState();
    }

    @Test
    public void playsToTheLevelCompleteScreen() throws Exception {
        // setup takes the screen through create, start and resume, so the first question is
        // already shown.
        Activity screen = Robolectric.buildActivity(level).setup().get();
        BeansGlobal game = (BeansGlobal) screen.getApplication();
        Fragment first = question(screen);
        String[] questions = field(first, "questionsArray");
        String[][] options = field(first, "optionArraysDouble");
        TextView questionView = screen.findViewById(R.id.tv_questions_level1);
        assertEquals(questions[0], questionView.getText().toString());
        assertEquals(Typeface.createFromAsset(screen.getAssets(), "courbd.ttf"), questionView.getTypeface());
        for (int option = 0; option < 4; option++) {
            assertEquals(options[0][option], optionText(screen, option));
        }

        // A wrong first answer: the right option and the wrong pick are marked, all four locked.
        int right = answer(screen);
        // The next option round the four: right 3 gives wrong 0.
        int wrong = (right + 1) % 4;
        screen.findViewById(OPTIONS[wrong]).performClick();
        // From a start of 0, a wrong answer costs 10.
        assertEquals(-10, game.getCurr_score());
        // The application keeps the text of the option tapped, not the answer key.
        assertEquals(options[0][wrong], game.getQuesAnswer());
        for (int option = 0; option < 4; option++) {
            View view = screen.findViewById(OPTIONS[option]);
            assertTrue(marked(view, option == right ? R.drawable.ans_select
                    : option == wrong ? R.drawable.ans_select_wrong : R.drawable.ans_unselect));
            // Every option, not only the tapped one, stops taking clicks until the next question.
            assertFalse(view.isClickable());
        }
        awaitNextStep(screen, first);

        // Questions 1 to 9 are all answered right. 9 × 20 = 180, less the 10 lost on question 0,
        // gives the 170 checked below.
        for (int q = 1; q < 10; q++) {
            assertEquals(q, game.getQ_number());
            Fragment shown = question(screen);
            screen.findViewById(OPTIONS[answer(screen)]).performClick();
            awaitNextStep(screen, shown);
        }

        // getNextStartedActivity also removes the intent from the shadow's queue.
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompletedLevel.class.getName(), done.getComponent().getClassName());
        assertEquals(170, done.getIntExtra("totalscore", 0));
        assertEquals(startLevel, done.getStringExtra("startLevel"));
        // Once the total is passed on, the score and question number in the application are back
        // to 0, so the next level starts fresh.
        assertEquals(0, game.getCurr_score());
        assertEquals(0, game.getQ_number());
        assertEquals(level1PlayCount, game.getLevel1_play_count());
        assertEquals(level2PlayCount, game.getLevel2_play_count());
        // Only the single unlock key may be stored; Level1, for example, leaves exactly
        // {unlocklevel2=2}.
        assertEquals(unlocked == 0 ? Collections.emptyMap()
                        : Collections.singletonMap("unlocklevel" + unlocked, unlocked),
                PreferenceManager.getDefaultSharedPreferences(game).getAll());
        // Leaving for the level-complete screen stops the music service.
        assertEquals(PlayAudio.class.getName(),
                shadowOf(game).getNextStoppedService().getComponent().getClassName());
        // Interstitials come on questions 1, 3, 5 and 7.
        assertEquals(4, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void scoresAnOptionByItsTextAndLocksTheOthers() throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(level).setup();
        Activity screen = controller.get();
        int right = answer(screen);
        // The same words as the key, in another String object.
        ((TextView) screen.findViewById(TEXTS[right])).setText(new String(optionText(screen, right)));

        // The copy is equal in text but a different object, so the +20 below shows the click
        // compares option text by content.
        screen.findViewById(OPTIONS[right]).performClick();
        assertEquals(20, ((BeansGlobal) screen.getApplication()).getCurr_score());
        for (int option = 0; option < 4; option++) {
            assertFalse(screen.findViewById(OPTIONS[option]).isClickable());
        }
        // A destroyed screen lets the pending 3-second step end without a next question.
        controller.pause().stop().destroy();
    }

    @Test
    public void goesOnToTheNextQuestionWhenLeftDuringTheWait() throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(level).setup();
        Activity screen = controller.get();
        Fragment first = question(screen);
        screen.findViewById(OPTIONS[answer(screen)]).performClick();

        // Pausing, saving state and stopping act as the user leaving during the wait; the step
        // then runs while the screen is stopped.
        controller.pause().saveInstanceState(new Bundle()).stop();
        awaitNextStep(screen, first);
        // On return, the second question is shown with its options open again, so the step was not
        // lost while the screen was away.
        controller.restart().resume();
        String[] questions = field(first, "questionsArray");
        assertEquals(questions[1], ((TextView) screen.findViewById(R.id.tv_questions_level1)).getText().toString());
        assertTrue(screen.findViewById(OPTIONS[0]).isClickable());
    }

    @Test
    public void playsMusicWhileShownAndKeepsTheBackKey() {
        // Resuming the screen in setup starts the music service.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(level).setup();
        assertEquals(PlayAudio.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedService().getComponent().getClassName());

        // The back key is taken with a toast instead of leaving the level.
        ScreensTest.pressBack(screen.get());
        assertEquals("Complete This Level!!", ShadowToast.getTextOfLatestToast());

        // Stopping the screen stops the music service.
        screen.pause().stop();
        assertEquals(PlayAudio.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStoppedService().getComponent().getClassName());
    }
}
