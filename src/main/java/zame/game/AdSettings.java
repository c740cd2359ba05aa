/*
 * Holds the choice of ad network in two static flags shared across the app. The constructor reads
 * both flags from the private "adsettings" preferences, using their current values as defaults.
 * save() writes both flags and commits synchronously.
 */
package zame.game;

import android.content.Context;
import android.content.SharedPreferences;

public class AdSettings {
	//Default settings
	public static boolean useAdmob = true;
	public static boolean useImad = false;
	
	private SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	
	public AdSettings(Context context){
		prefs = context.getSharedPreferences("adsettings", Context.MODE_PRIVATE);
		editor = prefs.edit();
		load();
	}
	
	/**
	 * The fields are static, so every new instance overwrites the app-wide flags with whatever was
	 * last saved.
	 */
	private void load() {
		useAdmob = prefs.getBoolean("useAdmob", useAdmob);
		useImad = prefs.getBoolean("useImad", useImad);
		
	}
	
	public void save(){
		editor.putBoolean("useAdmob",useAdmob);
		editor.putBoolean("useImad",useImad);
		editor.commit();
	}
}
