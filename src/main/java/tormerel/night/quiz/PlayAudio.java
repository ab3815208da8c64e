package tormerel.night.quiz;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Background music: the level screens start it on resume and stop it on stop. While started it
 * plays its track in a loop; once stopped it stops the track and lets the player go.
 */
public class PlayAudio extends Service {
	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Created once per service instance; repeated start commands reuse this player and only
		// call start() again.
		player = MediaPlayer.create(this, R.raw.music);
		player.setLooping(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		player.start();
		// START_STICKY asks the system to recreate the service after it is killed, so the music
		// comes back.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		player.stop();
		player.release();
		super.onDestroy();
	}
}
