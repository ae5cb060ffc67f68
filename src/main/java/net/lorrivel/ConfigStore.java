/*
 * Gives read access to two stored settings through one shared instance.
 */
package net.lorrivel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in the "config_store" preferences.
 */
public class ConfigStore {

	private static ConfigStore instance;
	private final SharedPreferences preferences;

	private ConfigStore(Context context) {
		this.preferences = context.getSharedPreferences("config_store", Context.MODE_PRIVATE);
	}

	public static synchronized ConfigStore getInstance(Context context) {
		if (instance == null) {
			// The application context is kept, so the singleton holds no Activity.
			instance = new ConfigStore(context.getApplicationContext());
		}
		return instance;
	}

	public int getSize() {
		// Returns 0 when the key was never written; getChannel likewise gives null.
		return preferences.getInt("size", 0);
	}

	public String getChannel() {
		return preferences.getString("channel", null);
	}
}
