/*
 * The main menu screen. It sets up sound and GameEngine, inflates the menu layout and hands it to
 * MenuView, then chooses an ad network at run time. A WebView loads a selection page, and once it
 * finishes, the page title sets the AdSettings flags, which are saved and applied through
 * updateAdVisibility. The ad is also refreshed on every resume.
 */
package zame.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.infomultiverse.flabs1.R;

import java.util.Locale;

import zame.game.engine.GameEngine;
import zame.game.views.MenuView;

public class MenuActivity extends Activity {
	/**
	 * Set to true by GameActivity commands 2 and 3. It is not read here.
	 */
	public static boolean fromGame = false;

	public static MenuActivity instance = null;
	private boolean paused;
	private boolean soundPaused;
	
	public boolean running = true;
	
	public MenuView.MenuState menuState = new MenuView.MenuState();
	    
    private AdView adMobView = null;
    private imAdview imadView = null;

     
	private String adDistributor="Google";
	
	private AdSettings adSettings;
	private WebView networkWebView;
	
	/**
	 * Acts only at progress 100. The title is compared ignoring case: "adMob" or "imad" switches
	 * and saves the flags, and any other title keeps the current flags but still refreshes the
	 * views.
	 */
	private WebChromeClient titleWatcher = new WebChromeClient () {
	@Override
	public void onProgressChanged(WebView view, int newProgress) { 
	        if(newProgress == 100) { 
	        	if(view.getTitle().equalsIgnoreCase("adMob")){
		    		AdSettings.useAdmob=true;
	    			AdSettings.useImad=false;
	    			adSettings.save();
	
	        	}

	        	if(view.getTitle().equalsIgnoreCase("imad")){
		    		AdSettings.useAdmob=false;
	    			AdSettings.useImad=true;
	    			adSettings.save();
	    
		    	}
	        	Log.e("flabsads","Title is "+view.getTitle());
	            updateAdVisibility();
	        } 
	    } 
	};
	
	/**
	 * If both flags are true, the second block runs last and ends with imad shown and AdMob
	 * hidden. If neither is true, visibility is not changed. It requires initAdNetwork to have
	 * found both views.
	 */
	private void updateAdVisibility(){
	    if (AdSettings.useAdmob) {
			// The request marks the emulator and the listed device id as test devices.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("0123456789ABCDEF").build();
			adMobView.loadAd(adRequest);
	    	adMobView.setVisibility(View.VISIBLE);
	    	imadView.setVisibility(View.GONE);
			adMobView.resume();
	    }   		
	    if (AdSettings.useImad) {
	    	adMobView.setVisibility(View.GONE);
	        imadView.setVisibility(View.VISIBLE);
	    }


	}
	
	private void initAdNetwork(){
		Log.e("flabsads","adnetworkInit");
		 // Loading the settings here means the saved choice applies before the selection page
		 // responds.
		 adSettings = new AdSettings(this);
		adMobView=findViewById(R.id.adView);
		imadView= findViewById(R.id.imadview);

		networkWebView = new WebView(this);
		 networkWebView.setWebChromeClient(titleWatcher);
		// The query carries the distributor, the app's package name and the device language code.
		networkWebView.loadUrl("http://adnetwork.example/iads/networkselect.php?distributor="+adDistributor+"&package=" + this.getPackageName()+"&lang="+Locale.getDefault().getLanguage());
	}
	
	
	private boolean hasNoAds() {
		return ZameApplication.instance.getSharedPreferences("unlockstatus", Activity.MODE_PRIVATE).getBoolean("noads", false);
	}
	
	public void onBackPressed() {
		// Back is handled only when BackHandler allows it. Otherwise the press is ignored.
		if (BackHandler.canGoBack(this)) super.onBackPressed();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		instance = this;

		SoundManager.init(getApplicationContext(), getAssets(), true);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		GameEngine.init(getApplicationContext());

		setContentView(R.layout.menu);
		MenuView.init(this);
        
		ZameApplication.trackPageView("/menu");

		
	 	
		Log.e("adstatus",Boolean.toString(hasNoAds()));

       
        // Runs after setContentView because it looks up the ad views in that layout.
        initAdNetwork();

        
    }
    

    @Override
    protected Dialog onCreateDialog(int id) {
		return MenuView.createDialog(this, id);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        instance = null;
        // The AdMob view is loaded and resumed whatever the "noads" flag, so it is always destroyed.
        adMobView.destroy(); 
        networkWebView.destroy();
        
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_options:
			startActivity(new Intent(this, GamePreferencesActivity.class));
			return true;
		default:
			// All other items are handled by MenuView, which supplies the return value.
			return MenuView.onOptionsItemSelected(this, item);
		}
	}

	
	@Override
    public void onPause() { 
        super.onPause(); 
        paused = true;
        if (adMobView != null) {
        	// Pauses AdMob only when it is the selected network, matching the resume in
        	// updateAdVisibility.
        	if (AdSettings.useAdmob) adMobView.pause();
        }
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		paused = false;
		// Runs on every resume, so a new AdMob request is made each time the menu comes back.
		updateAdVisibility();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus) {
			if (!paused) {
				// When focus returns while not paused, it calls SoundManager.pause with
				// SoundManager.pauseFlag and then update.
				SoundManager.pause(SoundManager.pauseFlag);
				SoundManager.update();
				soundPaused = false;
			}
		} else {
			if (!soundPaused) {
				SoundManager.pause(running);
				soundPaused = true;
			}
			// running is set back to true after each focus loss, as GameActivity also does.
			running = true;
		}
	}

}
