package cn.mivemex.lsmall.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CommonUtils {

	public static boolean isEmpty(String s) {
		return TextUtils.isEmpty(s);
	}

	/**
	 * Formats the value with a DecimalFormat pattern; returns defaultValue when that fails.
	 */
	public static String format(Double value, String pattern, String defaultValue) {
		try {
			return new DecimalFormat(pattern).format(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static float dpToPx(Context context, int dp) {
		return dp * getDensity(context);
	}

	/**
	 * Rounds half up to two decimals.
	 */
	public static double formatDouble(double value) {
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * The given percentage of the largest heap this app may use, in bytes.
	 */
	public static int getMemoryCacheSize(int percent) {
		return (int) (Runtime.getRuntime().maxMemory() / 100 * percent);
	}

	/**
	 * A folder of that name in the external cache when storage is mounted, else in the internal one.
	 */
	public static File getDiskCacheDir(Context context, String name) {
		File cache = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cache = context.getExternalCacheDir();
		}
		if (cache == null) {
			cache = context.getCacheDir();
		}
		File dir = new File(cache, name);
		dir.mkdirs();
		return dir;
	}
}
