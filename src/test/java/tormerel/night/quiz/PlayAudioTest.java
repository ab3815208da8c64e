/*
 * Runs the music service through create, start and destroy. The player must play in a loop while
 * started and end released.
 */
package tormerel.night.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayAudioTest {

    @Test
    public void playsItsTrackLoopingWhileStartedAndReleasesItWhenStopped() {
        // ShadowMediaPlayer needs media info to prepare the track; here that is a 1000 ms track
        // with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ServiceController<PlayAudio> music = Robolectric.buildService(PlayAudio.class).create().startCommand(0, 1);
        // player is package-visible on the service, so the test reads the very MediaPlayer it
        // created.
        MediaPlayer player = music.get().player;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        music.destroy();
        // END is the state after release, so the player was let go, not only stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
