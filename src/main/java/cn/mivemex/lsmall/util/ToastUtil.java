package cn.mivemex.lsmall.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * Must be called on a thread with a Looper, normally the main thread.
	 */
	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
