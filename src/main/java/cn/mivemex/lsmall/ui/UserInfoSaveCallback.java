/*
 * Handles the reply to saving user info: an empty reply shows a fixed failure toast, otherwise the
 * server message is toasted and status 1 closes the screen.
 */
package cn.mivemex.lsmall.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoSaveCallback implements ApiCallBack {
	final AccountUserInfo activity;

	UserInfoSaveCallback(AccountUserInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish(String result) {
		if (TextUtils.isEmpty(result)) {
			activity.showToast("修改用户资料失败！~");
		} else {
			try {
				JSONObject json = new JSONObject(result);
				activity.showToast(json.getString("message"));
				if (json.getInt("status") == 1) {
					// The nickName extra is read from the input when the reply arrives, so edits
					// made while waiting are included.
					activity.setResult(Activity.RESULT_OK,
							new Intent().putExtra("nickName", activity.nicknameInput.getText().toString()));
					activity.finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
