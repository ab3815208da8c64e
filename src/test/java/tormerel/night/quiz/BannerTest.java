/*
 * Checks four screens: the main page, the level list, level 1 and level complete. When its ad
 * helper handles an orientation change, each screen must replace its banner and size the banner
 * container by the screen height. Each height is set as a Robolectric qualifier before the screens
 * are built, so their layouts and ad helpers see that height.
 */
package tormerel.night.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * Keeps the banner view found before the change and runs the change. The container must then
     * hold exactly one AdView, with the old id but a new object, at the expected height in pixels.
     */
    private static void assertBannerReplaced(Activity screen, Runnable orientationChange,
            int container, int banner, int bannerDp) {
        View old = screen.findViewById(banner);
        orientationChange.run();
        ViewGroup ads = screen.findViewById(container);
        assertEquals(bannerDp, ads.getLayoutParams().height);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertEquals(banner, ads.getChildAt(0).getId());
        assertNotSame(old, ads.getChildAt(0));
    }

    @Test
    public void eachScreenReplacesItsBannerSizedByTheScreenHeight() {
        // Screen heights below 400dp, from 400dp to 720dp, and above 720dp, at one pixel a dp.
        String[] heights = {"h399dp", "h720dp", "h721dp"};
        // At one pixel a dp, pixel heights equal these values: h720dp is still in the middle band
        // and expects 50, while h721dp, one dp more, expects 90.
        int[] bannerDp = {32, 50, 90};
        for (int band = 0; band < 3; band++) {
            // The qualifier must be set before buildActivity, because screens built earlier keep
            // their old configuration.
            RuntimeEnvironment.setQualifiers(heights[band]);
            MainPage main = Robolectric.buildActivity(MainPage.class).setup().get();
            assertBannerReplaced(main, new UtilityAdsMainPage(main)::displaySmartBannerAdsForOrientationChange,
                    R.id.ll_bannermainpg, R.id.adView_mainpage, bannerDp[band]);
            AllLevels list = Robolectric.buildActivity(AllLevels.class).setup().get();
            assertBannerReplaced(list, new UtilityAdsAllLevels(list)::displaySmartBannerAdsForOrientationChange,
                    R.id.ll_bannerallevels, R.id.adView_alllevels, bannerDp[band]);
            Level1 level = Robolectric.buildActivity(Level1.class).setup().get();
            assertBannerReplaced(level, new UtilityAdsLevel1(level)::displaySmartBannerAdsForOrientationChange,
                    R.id.ll_bannerlevel1, R.id.adView_level1, bannerDp[band]);
            // Level complete is built from an intent that carries a startLevel extra, as the level
            // screens send it when a level ends.
            Intent finished = new Intent(main, CompletedLevel.class).putExtra("startLevel", "levelFinish");
            CompletedLevel done = Robolectric.buildActivity(CompletedLevel.class, finished).setup().get();
            assertBannerReplaced(done, new UtilityAdsLevelComplete(done)::displaySmartBannerAdsForOrientationChange,
                    R.id.ll_banner_levelcomplete, R.id.adView_levelcomplete, bannerDp[band]);
        }
    }
}
