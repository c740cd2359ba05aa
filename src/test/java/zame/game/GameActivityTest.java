/*
 * Robolectric tests of GameActivity, reached as a player reaches it: play() launches the menu,
 * clicks Play and builds the activity that the click asked for. Saves are read back with saved(),
 * so the expected text follows GameEngine.save: the state line, then one line per code, in a file
 * named game + saveName + .sav. After each posted command a test calls MenuActivityTest.idle()
 * before it asserts.
 */
package zame.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.view.Surface;
import android.widget.EditText;

import com.infomultiverse.flabs1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	@Before
	public void giveMediaInfo() {
		// Robolectric's MediaPlayer needs media info for any data source; here every source lasts
		// 1000 ms and prepares with no delay, so preparing the music asset succeeds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	// From the launcher through the menu's Play button, as the player goes.
	static GameActivity play() throws Exception {
		MenuActivity menu = MenuActivityTest.launch();
		menu.findViewById(R.id.Play).performClick();
		// Robolectric only records the Intent that Play fired; start() builds the activity that
		// the Intent names.
		return MenuActivityTest.start(shadowOf(menu).getNextStartedActivity());
	}

	static String saved(String name) throws Exception {
		// Reads the app's private files folder, where openFileOutput in GameEngine.save writes.
		return new String(Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath(name).toPath()), "UTF-8");
	}

	@Test
	public void noAdsSkipsInterstitial() throws Exception {
		// Stored before play() so the flag is already there when the game activity is built;
		// MenuActivityTest.playStartsGame expects an interstitial when the flag is absent.
		RuntimeEnvironment.getApplication().getSharedPreferences("unlockstatus", Activity.MODE_PRIVATE).edit().putBoolean("noads", true).commit();
		assertNull(play().interstitialAd);
	}

	@Test
	public void enteredCodeGoesToGame() throws Exception {
		GameActivity game = play();
		shadowOf(game).clickMenuItem(R.id.menu_code);
		EditText code = ShadowDialog.getLatestDialog().findViewById(R.id.CodeText);
		code.setText("idkfa");
		MenuActivityTest.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", code.getText().toString());
		// Command 3 is expected to write gameautosave.sav. An ending of \nidkfa\n means the state
		// line came first and the entered code followed it, as in 3\nidkfa\n.
		GameActivity.applyGameCommand(R.layout.game, 3);
		MenuActivityTest.idle();
		assertTrue(saved("gameautosave.sav").endsWith("\nidkfa\n"));
	}

	@Test
	public void menuAndOptionsItems() throws Exception {
		GameActivity game = play();
		shadowOf(game).clickMenuItem(R.id.menu_options);
		assertEquals(GamePreferencesActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		// Options starts the preferences screen and leaves the game open; the menu item then
		// finishes the game.
		assertFalse(game.isFinishing());
		shadowOf(game).clickMenuItem(R.id.menu_menu);
		assertTrue(game.isFinishing());
	}

	@Test
	public void gameCommands() throws Exception {
		GameActivity game = play();
		// Cleared first, so a true after command 1 can only come from that command.
		game.gameViewState.running = false;
		GameActivity.applyGameCommand(R.layout.game, 1);
		MenuActivityTest.idle();
		assertTrue(game.gameViewState.running);
		// Reset before commands 2 and 3, so each true belongs to that command alone.
		MenuActivity.fromGame = false;
		GameActivity.applyGameCommand(R.layout.game, 2);
		MenuActivityTest.idle();
		assertTrue(MenuActivity.fromGame);
		// saveName is empty here, so GameEngine.save writes game.sav; 3\n means state 3 and no
		// code lines, because no code was entered.
		assertEquals("3\n", saved("game.sav"));
		MenuActivity.fromGame = false;
		GameActivity.applyGameCommand(R.layout.game, 3);
		MenuActivityTest.idle();
		assertTrue(MenuActivity.fromGame);
		assertEquals("3\n", saved("gameautosave.sav"));
		GameActivity.applyGameCommandLater(R.layout.code_dialog);
		MenuActivityTest.idle();
		// The layout passed to applyGameCommandLater is expected to end up among the game
		// activity's views.
		assertTrue(game.findViewById(R.id.CodeText) != null);
	}

	@Test
	public void showOptionsMenuLater() throws Exception {
		ShadowWindowManagerImpl windows = Shadow.extract(play().getWindowManager());
		// Windows are counted first, since the activity's own window is already among them.
		int shown = windows.getViews().size();
		GameActivity.showOptionsMenuLater();
		MenuActivityTest.idle();
		// The options panel opens in a window of its own.
		assertEquals(shown + 1, windows.getViews().size());
	}

	@Test
	public void accelerometerGivesGravity() throws Exception {
		// This is the key that Config.load reads; it is written before each play(), so every new
		// game sees it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("accelerometer", true).commit();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Activity.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		// Each event carries (g, 2g, 0) in m/s², which is (1, 2) in units of g before remapping.
		float g = SensorManager.GRAVITY_EARTH;
		int[] rotations = { Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270 };
		// Rotation 0 keeps (x, y) = (1, 2); 90 gives (y, -x) = (2, -1); 180 gives (-x, -y) = (-1,
		// -2); 270 gives (-y, x) = (-2, 1).
		float[][] expected = { { 1, 2 }, { 2, -1 }, { -1, -2 }, { -2, 1 } };
		for (int i = 0; i < rotations.length; i++) {
			// Set before play(), so the new activity reads this rotation.
			shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotations[i]);
			GameActivity game = play();
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { g, 2 * g, 0 }).build());
			assertEquals(expected[i][0], zame.game.engine.Gravity.x, 1e-5f);
			assertEquals(expected[i][1], zame.game.engine.Gravity.y, 1e-5f);
			// Pausing unregisters the listener, so the next game alone gets the events.
			game.onPause();
			assertFalse(shadowOf(sensors).hasListener(game));
		}
		// The rotation stays at 270 from the loop's last pass, where (-2, 1) was read; with
		// inversion both axes are expected negated, giving (2, -1).
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("invert_accelerometer", true).commit();
		play();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { g, 2 * g, 0 }).build());
		assertEquals(2, zame.game.engine.Gravity.x, 1e-5f);
		assertEquals(-1, zame.game.engine.Gravity.y, 1e-5f);
	}

	@Test
	public void accelerometerOffRegistersNoListener() throws Exception {
		// Nothing in this test writes the accelerometer key, so the default false in Config.load
		// applies.
		GameActivity game = play();
		SensorManager sensors = (SensorManager) game.getSystemService(Activity.SENSOR_SERVICE);
		assertFalse(shadowOf(sensors).hasListener(game));
	}
}
