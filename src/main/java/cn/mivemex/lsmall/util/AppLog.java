package cn.mivemex.lsmall.util;

import android.util.Log;

public class AppLog {

	private final static String TAG = AppLog.class.getName();
	private static boolean enabled = true;
	/**
	 * 2 equals Log.VERBOSE, so both debug (3) and info (4) messages pass this threshold.
	 */
	private static int level = 2;

	public static void d(String msg) {
		if (Log.DEBUG >= level)
			debug(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		if (enabled && Log.DEBUG >= level)
			Log.d(tag, msg);
	}
	
	public static void info(String tag, String msg) {
		if (enabled && Log.INFO >= level)
			Log.i(tag, msg);
	}

}
