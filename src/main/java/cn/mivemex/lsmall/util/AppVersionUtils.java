/*
 * Static helpers that read the app's version name, check an 11-digit number pattern and format
 * Unix seconds as local date and time. init stores the version name once, so later lookups have
 * something to fall back on.
 */
package cn.mivemex.lsmall.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppVersionUtils {

	private static String versionName = "";

	public static void init(Context context) {
		versionName = getVersionName(context);
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reached only after a failed lookup: returns what init stored, or "" if init has not run.
		return versionName;
	}

	/**
	 * 11 digits starting with 1.
	 */
	public static boolean isMobileNumber(String number) {
		return number != null && number.matches("1\\d{10}");
	}

	/**
	 * Unix seconds as "yyyy-MM-dd HH:mm"; the input itself when it is not a number.
	 */
	public static String formatTime(String seconds) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000L));
		} catch (NumberFormatException e) {
			return seconds;
		}
	}
}
