/*
 * Starts the game as a launcher does and checks the main page. It must run in BeansGlobal, have
 * initialised the APP analytics tracker, and show a loaded banner at the default height. The
 * second test clicks Play: it must send exactly one screen-view hit named MainPage, which is
 * logged when hits are dispatched, and then open the level list.
 */
package tormerel.night.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import AnalyticsTrackers.AnalyticsTrackers;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    /** Starts the game as a launcher does: the manifest's launcher activity, in the game's application. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest. If no launcher activity is declared, it is
        // null and getComponent below throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent gives the screen the same intent a launcher would.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** The README's start command runs this test. */
    @Test
    public void startsFromTheLauncher() throws Exception {
        Activity main = launch();

        assertTrue(main instanceof MainPage);
        assertTrue(main.getApplication() instanceof BeansGlobal);
        // A non-null tracker here means the main page itself ran initialize, since getInstance
        // throws before that.
        assertNotNull(AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP));
        // The default screen is 470dp high, which takes a 50dp banner.
        assertEquals(50, main.findViewById(R.id.ll_bannermainpg).getLayoutParams().height);
        // The banner's background is a ColorDrawable only after loadAd has run on it.
        assertTrue(main.findViewById(R.id.adView_mainpage).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void playSendsTheScreenViewAndOpensTheLevelList() throws Exception {
        Activity main = launch();

        main.findViewById(R.id.btn_play).performClick();

        // Hits reach the log only on dispatchLocalHits, so one entry means the click both sent the
        // hit and dispatched it.
        assertEquals(1, ShadowLog.getLogsForTag("GoogleAnalytics").size());
        // &cd holds the tracker's screen name at the moment of sending.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg.contains("&cd=MainPage"));
        assertEquals(AllLevels.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
