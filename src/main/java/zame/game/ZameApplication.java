/*
 * Publishes the running Application through the static instance, which Config.load needs and which
 * is null until onCreate has run.
 */
package zame.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

/**
 * Analytics is not part of this source: trackPageView and onActivityPause only write the page view
 * and the pause to the log.
 */
public class ZameApplication extends Application {
	/**
	 * The lint warning is silenced because the field holds the Application itself, which lives as
	 * long as the process.
	 */
	@SuppressLint("StaticFieldLeak")
	public static ZameApplication instance = null;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static void trackPageView(String pageUrl) {
		// MenuActivityTest looks for this exact text, trackPageView: /menu, in the log.
		Log.i("GloomyDungeons", "trackPageView: " + pageUrl);
	}

	public static void onActivityPause() {
		Log.i("GloomyDungeons", "onActivityPause");
	}
}
