/*
 * Shows a message detail reply: a non-empty reply with status 1 is parsed with Message.parseDetail
 * and passed to showMessage; empty replies and other statuses are ignored, and JSON errors are
 * logged.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.Message;

import org.json.JSONException;
import org.json.JSONObject;

class MessageDetailActivityCallback implements ApiCallBack {
	final MessageDetailActivity activity;

	MessageDetailActivityCallback(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish(String result) {
		try {
			if (TextUtils.isEmpty(result)) {
				return;
			}
			JSONObject json = new JSONObject(result);
			if (json.getInt("status") == 1) {
				Message msg = Message.parseDetail(json);
				activity.showMessage(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
