package cn.mivemex.lsmall.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class ToastUtil {

	/**
	 * Must be called on a thread with a Looper, normally the main thread.
	 */
	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Tells the outcome of a save: savedText for a reply with status 1, otherwise the server's
	 * message, or a fixed text without a reply. Bad JSON is only logged.
	 */
	public static void showSaveResult(Context context, String result, String savedText) {
		if (TextUtils.isEmpty(result)) {
			showToast(context, "保存失败");
			return;
		}
		try {
			JSONObject json = new JSONObject(result);
			showToast(context, json.getInt("status") == 1 ? savedText : json.getString("message"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
