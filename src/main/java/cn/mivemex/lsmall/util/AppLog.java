/*
 * Gates Android logging behind a static on/off switch and a minimum priority; d() logs under this
 * class's name as tag by passing through debug(), which checks the switch as well.
 */
package cn.mivemex.lsmall.util;

import android.util.Log;

public class AppLog {

	private final static String TAG = AppLog.class.getName();
	private static boolean enabled = true;
	/**
	 * Both debug and info messages pass this threshold.
	 */
	private static int level = Log.VERBOSE;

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
