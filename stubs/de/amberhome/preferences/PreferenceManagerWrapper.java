// Stand-in for the B4A PreferenceManager wrapper: boolean values in the app's default SharedPreferences.
package de.amberhome.preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import anywheresoftware.b4a.BA;

public class PreferenceManagerWrapper {

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
	}

	public boolean GetBoolean(String key) {
		return GetBoolean2(key, false);
	}

	public boolean GetBoolean2(String key, boolean defaultValue) {
		return prefs().getBoolean(key, defaultValue);
	}

	public void SetBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}
}
