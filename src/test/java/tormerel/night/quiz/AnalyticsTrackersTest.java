/*
 * Checks the analytics tracker holder under Robolectric. With its singleton cleared, getInstance
 * must throw IllegalStateException. After initialize with the application, the APP tracker must
 * exist and be the same object on each later lookup.
 */
package tormerel.night.quiz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import AnalyticsTrackers.AnalyticsTrackers;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackersTest {

    @Test
    public void trackersNeedInitializeAndAreBuiltOnce() throws Exception {
        // As in a new process, where no screen has initialised the trackers yet.
        Field instance = AnalyticsTrackers.class.getDeclaredField("sInstance");
        // The field is static, so set takes a null owner; clearing it undoes any initialize run
        // earlier in the same process and makes the call order testable.
        instance.setAccessible(true);
        instance.set(null, null);
        assertThrows(IllegalStateException.class, AnalyticsTrackers::getInstance);

        AnalyticsTrackers.initialize(RuntimeEnvironment.getApplication());
        // Looking the tracker up twice through getInstance checks that the second lookup does not
        // build a new one.
        Tracker app = AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
        assertNotNull(app);
        assertSame(app, AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP));
    }
}
