/*
 * Reports the result of a favorite request on the commodity detail screen: an empty reply shows a
 * fixed failure toast, otherwise the server message is toasted; JSON errors are only logged.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class FavoriteCallback implements ApiCallBack {
	final HomeCommodityDetail activity;

	FavoriteCallback(HomeCommodityDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish(String result) {
		if (TextUtils.isEmpty(result)) {
			activity.showToast("收藏失败");
		} else {
			try {
				JSONObject json = new JSONObject(result);
				activity.showToast(json.getString("message"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
