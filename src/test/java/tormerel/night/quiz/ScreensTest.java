/*
 * Checks the screens around the levels. The level list opens each level and is left only by its
 * own back button. The level-complete screen shows the total and returns to the main page. The
 * you-lost screen replays the level named in its intent, or exits. Each screen is built from the
 * intent it would receive, and the screens it starts are read back from the shadow's queue of
 * started activities. LevelTest reuses the static helpers.
 */
package tormerel.night.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Index i is level i + 1, in the same order as the level buttons and the restart names below.
     */
    static final Class<?>[] LEVELS = {Level1.class, Level2.class, Level3.class, Level4.class, Level5.class};

    static void pressBack(Activity screen) {
        // Calls onKeyDown directly, so the screen's own override decides what back does.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static Intent nextScreen(Activity screen) {
        // Removes the intent it returns, so each call sees the next started screen, or null if
        // none.
        return shadowOf(screen).getNextStartedActivity();
    }

    static void assertOpens(Class<?> expected, int flags, Intent started) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Flags must match exactly: 0 from the level list, FLAG_ACTIVITY_CLEAR_TOP from the other
        // screens.
        assertEquals(flags, started.getFlags());
    }

    /** The interstitial's own listener shows it once loaded; the banner is sized and loaded. */
    static void assertAdsShown(Activity screen, int banner, int ad) {
        // The interstitial's load posts onAdLoaded to the main looper, so the ad is shown, and
        // logged, only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // 50 is the banner height at the default screen height of 470dp.
        assertEquals(50, screen.findViewById(banner).getLayoutParams().height);
        // A loaded AdView paints itself dark grey, so a ColorDrawable background means loadAd was
        // called.
        assertTrue(screen.findViewById(ad).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void levelListOpensEachLevelAndLeavesByItsBackButton() {
        AllLevels list = Robolectric.buildActivity(AllLevels.class).setup().get();
        assertAdsShown(list, R.id.ll_bannerallevels, R.id.adView_alllevels);
        // Preferences are fresh here, so no unlock has been saved when levels 3 to 5 show these
        // drawables.
        assertTrue(LevelTest.marked(list.level3, R.drawable.level3));
        assertTrue(LevelTest.marked(list.level4, R.drawable.level4));
        assertTrue(LevelTest.marked(list.level5, R.drawable.level5));

        ImageView[] buttons = {list.level1, list.level2, list.level3, list.level4, list.level5};
        for (int level = 0; level < 5; level++) {
            buttons[level].performClick();
            // Flag 0: the list opens a level without clearing the stack.
            assertOpens(LEVELS[level], 0, nextScreen(list));
        }
        pressBack(list);
        assertEquals("Please Use Upper 'Back'", ShadowToast.getTextOfLatestToast());

        // Only the on-screen back stops the music and finishes the list.
        list.back.performClick();
        assertEquals(PlayAudio.class.getName(),
                shadowOf(list.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    static CompletedLevel levelComplete(String startLevel) {
        Intent started = new Intent(RuntimeEnvironment.getApplication(), CompletedLevel.class)
                .putExtra("totalscore", 170).putExtra("startLevel", startLevel);
        return Robolectric.buildActivity(CompletedLevel.class, started).setup().get();
    }

    @Test
    public void levelCompleteShowsTheScoreAndContinuesToTheMainPage() {
        // commit writes synchronously, so the screen built next reads pkey as 1, which it holds in
        // purchaseValue.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("pkey", 1).commit();
        CompletedLevel done = levelComplete("levelFinish");
        assertAdsShown(done, R.id.ll_banner_levelcomplete, R.id.adView_levelcomplete);
        assertEquals("170", done.finalScore.getText().toString());
        assertEquals(Typeface.createFromAsset(done.getAssets(), "courbd.ttf"), done.finalScore.getTypeface());
        assertEquals(1, done.purchaseValue);
        pressBack(done);
        assertEquals("Press Continue!", ShadowToast.getTextOfLatestToast());

        done.continueLevel.performClick();
        assertOpens(MainPage.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, nextScreen(done));
        // The cleared-all toast comes only with levelFinish; the next test covers other values.
        assertEquals("You Have Cleared All The Levels!Play Our More Games.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void levelCompleteContinuesWithoutAToastForAnyOtherLevel() {
        // Case variants and an unknown level all return to the main page, and none of them raises
        // a toast.
        for (String startLevel : new String[] {"startLevelTwo", "STARTLEVELTHREE", "startLevelFour",
                "startlevelfive", "startLevelSix"}) {
            CompletedLevel done = levelComplete(startLevel);
            done.continueLevel.performClick();
            assertOpens(MainPage.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, nextScreen(done));
        }
        // getLatestToast is null only if no toast at all was shown during this test.
        assertNull(ShadowToast.getLatestToast());
    }

    static YouLost youLost(String restartLevel) {
        Intent started = new Intent(RuntimeEnvironment.getApplication(), YouLost.class)
                .putExtra("restartLevel", restartLevel);
        return Robolectric.buildActivity(YouLost.class, started).setup().get();
    }

    @Test
    public void youLostReplaysTheLevelOrExits() {
        YouLost lost = youLost("startLevelThree");
        lost.replayLevel.performClick();
        assertOpens(Level3.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, nextScreen(lost));

        lost.exitLevel.performClick();
        assertOpens(MainPage.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, nextScreen(lost));

        pressBack(lost);
        assertEquals("Press Exit!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youLostReplaysEachLevelByNameInAnyCaseAndNothingElse() {
        // The mixed case checks that the you-lost screen matches level names without regard to
        // case.
        String[] names = {"STARTLEVELONE", "startleveltwo", "StartLevelThree", "startLevelFour", "startLevelFIVE"};
        for (int level = 0; level < 5; level++) {
            YouLost lost = youLost(names[level]);
            lost.replayLevel.performClick();
            assertOpens(LEVELS[level], Intent.FLAG_ACTIVITY_CLEAR_TOP, nextScreen(lost));
        }
        YouLost lost = youLost("startLevelSix");
        lost.replayLevel.performClick();
        // An unknown level name starts no screen.
        assertNull(nextScreen(lost));
    }
}
