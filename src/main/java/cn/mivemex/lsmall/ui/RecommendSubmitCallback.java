package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class RecommendSubmitCallback implements ApiCallBack {
	final AccountRecommend activity;

	RecommendSubmitCallback(AccountRecommend activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish(String result) {
		if (TextUtils.isEmpty(result)) {
			activity.showToast("提交失敗");
			return;
		}
		// The server message is shown. The activity closes only when status is 1. JSON
		// errors are only logged.
		try {
			JSONObject json = new JSONObject(result);
			activity.showToast(json.getString("message"));
			if (json.getInt("status") == 1) {
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
