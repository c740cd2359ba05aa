/*
 * Shows the settings screen from R.xml.preferences; PreferenceActivity stores each change in the
 * default shared preferences, which Config.load reads.
 */
package zame.game;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.infomultiverse.flabs1.R;

public class GamePreferencesActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
