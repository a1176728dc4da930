/*
 * Keeps string and boolean settings in the private "user" SharedPreferences file, and each write
 * is saved synchronously with commit(). Most methods reach the file through getPreferences, which
 * returns the static preferences field when it is set; the first-launch pair names the file
 * directly.
 */
package cn.mivemex.lsmall.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

	/**
	 * A null context gives "" instead of throwing, as does a missing key.
	 */
	public static String getString(Context context, String key) {
		if (context != null) {
			SharedPreferences preferences = getPreferences(context);
			return preferences.getString(key, "");
		}
		return "";
	}
	
	/**
	 * This bypasses getPreferences and always writes to the "user" file, the one isFirstLaunch
	 * reads. commit() writes synchronously.
	 */
	public static void setFirstLaunchDone(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("first_open", false);
		editor.commit();
	}

	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences preferences = getPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	/**
	 * strings holds a key at index 0 and its value at index 1; for example, {"token", "abc"}
	 * stores "abc" under "token". Fewer than two elements throws ArrayIndexOutOfBoundsException,
	 * and any extra elements are ignored.
	 */
	public static void saveValues(Context context, String[] strings) {
		SharedPreferences preferences = getPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(strings[0], strings[1]);
		editor.commit();
	}

	/**
	 * Takes an Activity, not a Context; null gives false, as does a missing key.
	 */
	public static boolean getBoolean(Activity activity, String key) {
		if (activity != null) {
			SharedPreferences preferences = getPreferences(activity);
			return preferences.getBoolean(key, false);
		}
		return false;
	}
	/**
	 * Defaults to true, so this stays true until setFirstLaunchDone has run once.
	 */
	public static boolean isFirstLaunch(Context context){
		SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		return preferences.getBoolean("first_open", true);
	}

	/**
	 * While this is null, every getPreferences call fetches the "user" file from the given
	 * context; once it is assigned, that instance is returned whatever context is passed.
	 */
	public static SharedPreferences preferences;
	public static SharedPreferences getPreferences(Context context) {
		if (preferences == null) {
			return context.getSharedPreferences("user", Context.MODE_PRIVATE);
		}
		return preferences;
	}
}
