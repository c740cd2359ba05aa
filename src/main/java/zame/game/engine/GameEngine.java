/*
 * Collects codes per instance and writes them to a save file. The state number, the save name and
 * the Context are static and shared by every instance. init must run before save, which opens the
 * file through that Context.
 */
package zame.game.engine;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

/**
 * What each code does belongs to game logic that is not in this source: the game keeps the codes
 * it was given, and save writes them with the state.
 */
public class GameEngine {
	public static String saveName = "";

	private static int state = 0;
	private static Context appContext = null;

	private final ArrayList<String> codes = new ArrayList<String>();

	public static void init(Context context) {
		appContext = context;
	}

	public static void setState(int newState) {
		state = newState;
	}

	public void applyCode(String code) {
		// Empty codes are dropped; a null code throws NullPointerException.
		if (code.length() > 0) codes.add(code);
	}

	// Each saveName has a file of its own in the app's files folder.
	public void save() {
		try {
			// With saveName "autosave", state 3 and one code idkfa, the file is gameautosave.sav
			// holding 3\nidkfa\n; MODE_PRIVATE replaces any earlier file of that name.
			Writer out = new OutputStreamWriter(appContext.openFileOutput("game" + saveName + ".sav", Context.MODE_PRIVATE), "UTF-8");
			try {
				out.write(state + "\n");
				// The list is not cleared, so each later save writes the same codes again.
				for (String code : codes) out.write(code + "\n");
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Log.e("GloomyDungeons", "GameEngine.save", e);
		}
	}
}
