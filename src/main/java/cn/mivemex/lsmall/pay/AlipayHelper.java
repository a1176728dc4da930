/*
 * Runs an Alipay payment off the main thread and turns its result into a dialog. pay starts
 * PayRunnable, which posts the raw result string to the PayResultHandler built with this helper.
 * The handler gets the status through parseResultStatus and shows a dialog, whose button finishes
 * the activity and may send the update broadcast.
 */
package cn.mivemex.lsmall.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.LoadingDialog;

public class AlipayHelper {
	private boolean broadcastEnabled = false;
	/**
	 * Built with the field, so it binds to the constructing thread's Looper; the helper needs a
	 * thread with a Looper, such as the main thread.
	 */
	Handler handler = new PayResultHandler(this);
	Activity activity;
	String payInfo;

	public AlipayHelper(Activity activity, String payInfo, boolean sendBroadcast) {
		this.activity = activity;
		this.payInfo = payInfo;
		this.broadcastEnabled = sendBroadcast;
	}

	public void pay() {
		new Thread(new PayRunnable(this)).start();
	}

	protected void showResultDialog(final String message) {
		LoadingDialog dialog = Navigator.createLoadingDialog(this.activity, message, false);
		dialog.setButtonText("确定");
		dialog.setOnButtonClickListener(new PayResultClickListener(this, message));
		dialog.show();
	}

	protected void sendUpdateBroadcast(boolean isPaySuccess) {
		// Sent only for a successful payment when the constructor enabled it; the extra is 0 or 3
		// depending on the login flag.
		if (isPaySuccess && this.broadcastEnabled) {
			Intent intent = new Intent();
			intent.setAction("cn.mivemex.lsmall.updateLaction");
			if (!AppApplication.loggedIn) {
				intent.putExtra("loaction", 0);
			} else {
				intent.putExtra("loaction", 3);
			}
			this.activity.sendBroadcast(intent);
		}
	}

	/**
	 * 对支付结果进行解析
	 */
	public String parseResultStatus(String result) {
		try {
			// Example: "resultStatus={9000};memo={}" splits into "resultStatus={9000}", from which
			// "9000" is taken.
			String[] resultParams = result.split(";");
			for (String resultParam : resultParams) {
				if (resultParam.startsWith("resultStatus")) {
					return extractValue(resultParam, "resultStatus");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// "0" results when no part starts with resultStatus or when parsing throws, for instance
		// on a null result.
		return "0";
	}

	private String extractValue(String source, String key) {
		String k = key + "={";
		int index = source.indexOf(k);
		// The value ends at the last closing brace in the part, so nested braces stay in the
		// value.
		String value = source.substring(index + k.length(), source.lastIndexOf("}"));
		return value;
	}
}
