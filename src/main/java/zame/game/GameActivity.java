/*
 * The game screen. It keeps a static instance so other code can post commands to its UI thread. It
 * swaps layouts whose root view implements IZameView, activating the new view and deactivating the
 * old one. Accelerometer readings are remapped for screen rotation and stored in Gravity. Sound is
 * paused and resumed across lifecycle and focus changes, and the soundsPaused flag prevents doing
 * either twice. When the "noads" flag is false, it loads an interstitial ad and reloads it after
 * each one is closed.
 */
package zame.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.infomultiverse.flabs1.R;

import zame.game.engine.GameEngine;
import zame.game.engine.Gravity;
import zame.game.views.GameView;
import zame.game.views.IZameView;

public class GameActivity extends Activity implements SensorEventListener {
	@SuppressLint("StaticFieldLeak") 
	public static GameActivity instance = null;

	private SensorManager sensorManager;
	private Sensor accelerometer;
	/**
	 * Captured in onStart and used by onSensorChanged to rotate the sensor axes into screen
	 * coordinates.
	 */
	private int screenRotation;

	private boolean paused;
	/**
	 * Set when sounds are paused by either onPause or loss of focus. It keeps the other path from
	 * pausing again and tells onResume whether resuming is needed.
	 */
	private boolean soundsPaused;
	
	/**
	 * Passed to SoundManager.pause. It is set to false only when leaving through Back or the menu
	 * item, and set back to true after each pause or focus loss.
	 */
	public boolean running = true;
	
	private View zameView;
	private int layoutId;

	public GameView.GameViewState gameViewState;
	private OptionsHandler optionsHandler;

    public InterstitialAd interstitialAd;
	
	private final Handler uiHandler = new Handler();

	/**
	 * Posts the work to the UI handler, so it may be called from any thread. It does nothing if no
	 * instance exists. Command 1 resumes the game, 2 clears saveName and saves, 3 saves under
	 * "autosave", and any other value, such as 0, only switches the layout.
	 */
	public static void applyGameCommand(final int newLayoutId, final int command) {
		if (instance != null) {
			instance.uiHandler.post(new Runnable() {
				public void run() {
					switch (command) {
						case 1: //continue
								instance.gameViewState.running = true;
							break;
						case 2: //mainmenu
								MenuActivity.fromGame=true;
								GameEngine.saveName = "";
								instance.gameViewState.game.save();
								instance.gameViewState.running = true;
							break;
						case 3: //save game
								MenuActivity.fromGame=true;
								GameEngine.saveName = "autosave";
								instance.gameViewState.game.save();
							break;
					}

					instance.setZameLayout(newLayoutId);

					// Only command 1 sets engine state 3, and it does so after the new layout has
					// been activated.
					if (command == 1)
						GameEngine.setState(3);
				}
			});
		}
	}

	public static void applyGameCommandLater(final int newLayoutId) {
		applyGameCommand(newLayoutId, 0);
	}

	
	private boolean hasNoAds() {
		return ZameApplication.instance.getSharedPreferences("unlockstatus", Activity.MODE_PRIVATE).getBoolean("noads", false);
	}
	
	/**
	 * Does nothing when the id matches the current layout. Otherwise it deactivates the old view
	 * before replacing the content, then looks up RootZameView in the new layout. A view that does
	 * not implement IZameView is only logged and never activated.
	 */
	public void setZameLayout(final int layoutId) {
		if (this.layoutId != layoutId) {
			if (zameView instanceof IZameView) ((IZameView) zameView).deactivate();
			this.layoutId = layoutId;
			setContentView(layoutId);
			zameView = findViewById(R.id.RootZameView);
			if (zameView instanceof IZameView)
				((IZameView) zameView).activate();
			else
				Log.w("GloomyDungeons", "GameActivity.setZameView: non-IZameView view");
		}
	}

	/**
	 * Posted through the handler so openOptionsMenu runs on the UI thread.
	 */
	public static void showOptionsMenuLater() {
		if (instance != null) {
			instance.uiHandler.post(new Runnable() {
				public void run() {
					instance.openOptionsMenu();
				}
			});
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		instance = this;

		SoundManager.init(getApplicationContext(), getAssets(), true);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		gameViewState = new GameView.GameViewState(getResources(), getAssets());

		// The -1 layout id ensures the first setZameLayout call never matches and always inflates
		// the layout.
		zameView = null;
		layoutId = -1;
        setZameLayout(R.layout.game);
        // When "noads" is set, interstitialAd stays null, so anything using this public field has
        // to handle null.
        if (!hasNoAds()) { 
            interstitialAd = new InterstitialAd(getApplicationContext());
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
					AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            });	
        }
    }

	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onBackPressed()
	{
		// Cleared before super so the onPause that follows passes false to SoundManager.pause.
		running = false;
		super.onBackPressed();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder;
		AlertDialog alertDialog = null;
		switch(id) {
		// Dialog 1 applies the entered code to the game and then empties the field, so reopening
		// the dialog shows a blank field.
		case 1:
			final View codeView = LayoutInflater.from(this).inflate(R.layout.code_dialog, null);
			builder = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_dialog_alert)
			.setTitle(R.string.dlg_enter_code).setView(codeView)
			.setPositiveButton(R.string.dlg_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					EditText textCode = codeView.findViewById(R.id.CodeText);
					gameViewState.game.applyCode(textCode.getText().toString());
					textCode.setText("");
				}
			})
		.setNegativeButton(R.string.dlg_cancel,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int whichButton) {
			}
		});
			alertDialog = builder.create();
			break;
		}
		return alertDialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		final MenuInflater inflater = getMenuInflater();
		// Falls back to R.menu.game when no optionsHandler is set.
		inflater.inflate(optionsHandler == null ? R.menu.game : optionsHandler.getMenuResId(), menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_code:
			showDialog(1);
			return true;
		case R.id.menu_menu:
			running = false;
			finish();
			return true;
		case R.id.menu_options:
			startActivity(new Intent(this, GamePreferencesActivity.class));
			return true;
		default:
			// Items not handled above go to optionsHandler if there is one. Otherwise the method
			// returns false.
			if(optionsHandler != null && optionsHandler.onOptionsItemSelected(item))
				return true;
		}
		return false;
	}

	@Override
    protected void onPause() {
    	super.onPause();

		paused = true;
        
		if (optionsHandler != null)
			optionsHandler.onPause();

		// Skips the pause if losing focus already paused sounds.
		if (!soundsPaused) {
			SoundManager.pause(running);
			soundsPaused = true;
		}

		running = true;

		if (zameView instanceof IZameView) ((IZameView) zameView).deactivate();

		// Unregisters under the same conditions onResume used to register.
		if (Config.accelerometerEnabled && sensorManager != null) sensorManager.unregisterListener(this);
		
		ZameApplication.onActivityPause();
    }

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if(optionsHandler != null)
			optionsHandler.onPrepareOptionsMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();

		paused = false;
		
		if (soundsPaused) {
			SoundManager.resume();
			SoundManager.update();
			soundsPaused = false;
		}

		if (Config.accelerometerEnabled && sensorManager != null) sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		
		if (zameView instanceof IZameView) ((IZameView) zameView).activate();

	}

	public void onSensorChanged(SensorEvent event) {
		if (Config.accelerometerEnabled && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			float x;
			float y;
			// Maps device axes to screen axes. For example, at ROTATION_90 a reading of (3, 4)
			// becomes x=4, y=-3. The default case falls into ROTATION_0, so an unknown rotation
			// uses the raw axes.
			switch (screenRotation) {
			default:
			case Surface.ROTATION_0:
				x = event.values[0];
				y = event.values[1];
				break;
			case Surface.ROTATION_90:
				x = event.values[1];
				y = -event.values[0];
				break;
			case Surface.ROTATION_180:
				x = -event.values[0];
				y = -event.values[1];
				break;
			case Surface.ROTATION_270:
				x = -event.values[1];
				y = event.values[0];
				break;
			}
			// Dividing by GRAVITY_EARTH scales the values so that a reading of 9.81 becomes 1.0.
			// Inversion, when enabled, is applied after this scaling.
			Gravity.x = x / SensorManager.GRAVITY_EARTH;
			Gravity.y = y / SensorManager.GRAVITY_EARTH;
			if (Config.invertAccelerometer) {
				Gravity.x = -Gravity.x;
				Gravity.y = -Gravity.y;
			}		
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs first so the accelerometer settings read below are current.
		Config.load();
		
		if (optionsHandler != null)
			optionsHandler.onStart(this);

		if (Config.accelerometerEnabled) {
			sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			// The rotation is read only here, so it is not updated between onStart calls.
			screenRotation = getWindowManager().getDefaultDisplay().getOrientation();
		} else {
			sensorManager = null;
			accelerometer = null;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus) {
			// Resumes sound only while the activity is not paused. onResume covers the case where
			// focus returns before the activity resumes.
			if (!paused) {
				SoundManager.resume();
				SoundManager.update();
				soundsPaused = false;
			}
		} else {
			if (!soundsPaused) {
				SoundManager.pause(running);
				soundsPaused = true;
			}
			running = true;
		}
	}

}
