/*
 * Keeps one shared instance that opens a named SharedPreferences file from the caller's Context,
 * either to read an int or to hand back an editor.
 */
package britenex.myClass;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's named SharedPreferences files.
 */
public class PreferenceHelper {

	private static final PreferenceHelper INSTANCE = new PreferenceHelper();

	public static PreferenceHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * Writes persist only after the caller commits or applies the returned editor.
	 */
	public SharedPreferences.Editor getEditor(String name, int mode, Context context) {
		return context.getSharedPreferences(name, mode).edit();
	}

	public int getInt(String name, String key, int defaultValue, Context context) {
		// Always reads in MODE_PRIVATE; a missing key gives defaultValue.
		return context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, defaultValue);
	}
}
