/*
 * Keeps the accelerometer and inversion settings as static flags, which stay false until load()
 * copies them from the default shared preferences.
 */
package zame.game;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Config {
	public static boolean accelerometerEnabled = false;
	public static boolean invertAccelerometer = false;

	// The keys are those of res/xml/preferences.xml.
	public static void load() {
		// Needs ZameApplication.instance, which is set only in its onCreate.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ZameApplication.instance);
		accelerometerEnabled = prefs.getBoolean("accelerometer", false);
		invertAccelerometer = prefs.getBoolean("invert_accelerometer", false);
	}
}
