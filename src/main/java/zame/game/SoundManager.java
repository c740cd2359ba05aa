/*
 * Drives one static MediaPlayer for the whole process. init opens and prepares music.wav once.
 * pause and resume only move pauseFlag, and pause(true) also pauses playback. update starts the
 * player whenever the flag is clear and it is silent, so a resume takes effect at the next update,
 * not inside resume().
 */
package zame.game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * The game's music. assets/music.wav is a short silent placeholder.
 */
public class SoundManager {
	public static boolean pauseFlag = false;

	private static MediaPlayer music = null;

	// Opens the music once per process.
	public static void init(Context context, AssetManager assets, boolean loop) {
		// Later calls return here, so their loop argument has no effect.
		if (music != null) return;
		try {
			AssetFileDescriptor afd = assets.openFd("music.wav");
			MediaPlayer player = new MediaPlayer();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// The player keeps its own hold on the descriptor, so closing it right after
			// setDataSource is allowed.
			afd.close();
			player.setLooping(loop);
			player.prepare();
			music = player;
		} catch (IOException e) {
			Log.e("GloomyDungeons", "SoundManager.init", e);
		}
	}

	// false lets the music play on, as when the player leaves the game for the menu.
	public static void pause(boolean pause) {
		pauseFlag = pause;
		if (pause && music != null && music.isPlaying()) music.pause();
	}

	public static void resume() {
		pauseFlag = false;
	}

	public static void update() {
		if (!pauseFlag && music != null && !music.isPlaying()) music.start();
	}
}
