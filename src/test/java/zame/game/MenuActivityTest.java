/*
 * Robolectric tests of MenuActivity, plus helpers that GameActivityTest reuses. launch() starts
 * the manifest's launcher intent, start() builds whatever activity an Intent names, idle() runs
 * the main looper, and clickDialogButton() presses a button on the newest dialog. The tests cover
 * the network page, the banner choice, Play, Options, the exit dialog and music on window focus.
 */
package zame.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.infomultiverse.flabs1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import zame.game.views.GameView;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	// Host set-up: the media info that Robolectric's MediaPlayer asks for any data source.
	@Before
	public void giveMediaInfo() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws Exception {
		// The class comes from the Intent's component, so any started activity can be built;
		// setup() runs create, start, postCreate, resume and visible.
		Class<T> activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(activityClass, intent).setup().get();
	}

	// The launcher activity of the manifest, started as the system does.
	static MenuActivity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Resolves the activity that the manifest marks as the launcher, as the home screen would.
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static void idle() {
		// Runs what is queued on the main looper, so posted work and dialog clicks finish before
		// the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog clickDialogButton(int which) {
		// The newest dialog must be an AlertDialog, or the cast throws; it is returned so callers
		// can check isShowing after the click.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(which).performClick();
		idle();
		return dialog;
	}

	@Test
	public void startLoadsNetworkPageAndTracksMenu() throws Exception {
		MenuActivity menu = launch();
		// Found by field name through reflection, so renaming networkWebView breaks these tests.
		WebView page = ReflectionHelpers.getField(menu, "networkWebView");
		// The expected address ends with the language code of the default locale.
		assertEquals("http://adnetwork.example/iads/networkselect.php?distributor=Google&package=com.infomultiverse.flabs1&lang="
				+ Locale.getDefault().getLanguage(), shadowOf(page).getLastLoadedUrl());
		// Matches the exact line that ZameApplication.trackPageView logs, with /menu as the page.
		assertTrue(ShadowLog.getLogsForTag("GloomyDungeons").stream().anyMatch(log -> log.msg.equals("trackPageView: /menu")));
	}

	@Test
	public void destroyReleasesNetworkPage() throws Exception {
		// Built and destroyed directly, without launch(), to see destroy reach the page's WebView.
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().destroy().get();
		WebView page = ReflectionHelpers.getField(menu, "networkWebView");
		assertTrue(shadowOf(page).wasDestroyCalled());
	}

	@Test
	public void playStartsGame() throws Exception {
		MenuActivity menu = launch();
		menu.findViewById(R.id.Play).performClick();
		GameActivity game = start(shadowOf(menu).getNextStartedActivity());
		assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof GameView);
		// Without the noads flag an interstitial is expected, the opposite of
		// GameActivityTest.noAdsSkipsInterstitial.
		assertTrue(game.interstitialAd != null);
	}

	@Test
	public void pageTitlePicksAdNetwork() throws Exception {
		MenuActivity menu = launch();
		WebView page = ReflectionHelpers.getField(menu, "networkWebView");
		View adMob = menu.findViewById(R.id.adView);
		View imad = menu.findViewById(R.id.imadview);
		String[] titles = { "IMAD", "other", "adMob", "other" };
		// An unknown title keeps the previous choice: other after IMAD stays false, and other
		// after adMob stays true.
		boolean[] admobChosen = { false, false, true, true };
		for (int i = 0; i < titles.length; i++) {
			// Robolectric's WebView gives the loaded address as the page title.
			page.loadUrl(titles[i]);
			// Reports the load as 100 percent done to the menu's WebChromeClient; the choice is
			// expected to be made by then.
			shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
			boolean stored = menu.getSharedPreferences("adsettings", Context.MODE_PRIVATE).getBoolean("useAdmob", false);
			assertEquals(titles[i], admobChosen[i], stored);
			// adView and imadview are expected to be opposite, one VISIBLE and the other GONE.
			assertEquals(titles[i], admobChosen[i] ? View.VISIBLE : View.GONE, adMob.getVisibility());
			assertEquals(titles[i], admobChosen[i] ? View.GONE : View.VISIBLE, imad.getVisibility());
		}
	}

	@Test
	public void optionsOpensPreferences() throws Exception {
		MenuActivity menu = launch();
		shadowOf(menu).clickMenuItem(R.id.menu_options);
		GamePreferencesActivity preferences = start(shadowOf(menu).getNextStartedActivity());
		// accelerometer is one of the two keys that Config.load reads.
		assertTrue(preferences.findPreference("accelerometer") != null);
	}

	@Test
	public void exitAndBackAskFirst() throws Exception {
		MenuActivity menu = launch();
		shadowOf(menu).clickMenuItem(R.id.menu_exit);
		// Cancel has an empty listener in MenuView, so exitConfirmed stays false and the menu
		// stays open.
		assertFalse(clickDialogButton(DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertFalse(menu.isFinishing());
		// Back is expected to raise the same dialog rather than leave.
		menu.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(menu.isFinishing());
		// OK sets exitConfirmed and calls onBackPressed again, and this time the menu is expected
		// to finish.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void musicPlaysWithFocus() throws Exception {
		SoundManager.pauseFlag = false; // as in a new process
		MenuActivity menu = launch();
		// A null field, because init did not run or failed, fails at the next line.
		MediaPlayer music = ReflectionHelpers.getStaticField(SoundManager.class, "music");
		menu.onWindowFocusChanged(true);
		assertTrue(music.isPlaying());
		menu.onWindowFocusChanged(false);
		assertFalse(music.isPlaying());
	}
}
