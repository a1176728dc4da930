/*
 * Reads a dimension resource in pixels; the int cast drops any fraction.
 */
package cn.mivemex.lsmall.util;

import android.content.Context;

public class DimenUtils {

	public static int getDimensionPixels(Context context, int resId) {
		return (int) context.getResources().getDimension(resId);
	}
}
