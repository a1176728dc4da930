/*
 * Reads device identifiers: the IMEI, with an ANDROID_ID fallback, and the model name.
 */
package cn.mivemex.lsmall.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceInfo {

	/**
	 * The phone's IMEI; ANDROID_ID where the phone gives none or refuses it.
	 */
	public static String getImei(Context context) {
		String imei = null;
		try {
			imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// isEmpty treats "" like null, so a blank IMEI also switches to ANDROID_ID, and the result
		// can still be null when that setting is absent.
		if (TextUtils.isEmpty(imei)) {
			imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return imei;
	}

	public static String getModel() {
		return Build.MODEL;
	}
}
