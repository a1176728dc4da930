/*
 * Handles the reply to a message delete. It dismisses the confirm dialog if there is one, removes
 * the given message from the adapter on status 1, and shows the server message for any status.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.MyMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除消息回调
 */
class MessageDeleteCallback implements ApiCallBack{

	final AccountMessage owner;
	private final MyMessage message;
	
	MessageDeleteCallback(AccountMessage owner, MyMessage message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void onFinish(String result) {
		// The dialog is closed before the result is checked, so it closes even when the reply is
		// empty.
		if (null != owner.confirmDialog) {
			owner.confirmDialog.dismiss();
		}
		if (TextUtils.isEmpty(result)) {
			owner.showToast("删除失败");
		}else {
			try {
				JSONObject json = new JSONObject(result);
				if (1 == json.getInt("status")) {
					owner.adapter.removeMessage(message);
				}
				// This runs for failed statuses too, so the user sees the server's reason.
				owner.showToast(json.getString("message"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
