/*
 * Handles the password-change reply. It dismisses the progress dialog if present, shows the server
 * message, and finishes the screen only when status is 1.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码的消息回复
 */
class PasswordChangeCallback implements ApiCallBack {

	final AccountMoidifyPasswrod owner;

	PasswordChangeCallback(AccountMoidifyPasswrod owner) {
		this.owner = owner;
	}

	@Override
	public void onFinish(String result) {
		// The dialog is closed before the result is checked, so an empty reply does not leave it
		// showing.
		if (owner.progressDialog != null) {
			owner.progressDialog.dismiss();
		}
		if (TextUtils.isEmpty(result)) {
			owner.showToast("修改失败");
		} else {
			try {
				JSONObject json = new JSONObject(result);
				if (1 == json.getInt("status")) {
					owner.showToast(json.getString("message"));
					// Other statuses keep the screen open so the user can try again.
					owner.finish();
				}
				owner.showToast(json.getString("message"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
