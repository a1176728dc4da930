/*
 * Turns the commodity detail reply into screen data: with status 1 and a parsable detail, the
 * detail becomes the single entry of items, onDataReady runs and the error view hides; an empty
 * reply or failed parse shows the load error, and another status also toasts the message.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;
import android.view.View;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.CommodityDetail;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class CommodityDetailCallback implements ApiCallBack {
	final HomeCommodityDetail activity;

	CommodityDetailCallback(HomeCommodityDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish(String result) {
		if (TextUtils.isEmpty(result)) {
			activity.showLoadError();
			return;
		}

		try {
			JSONObject json = new JSONObject(result);
			// optInt gives 0 when status is missing, so such a reply takes the error path.
			int status = json.optInt("status");
			String message = json.optString("message");
			if (status == 1) {
				activity.detail = CommodityDetail.parseDetailData(json);
				if (activity.detail == null) {
					activity.showLoadError();
					return;
				}
				activity.items = new ArrayList();
				activity.items.add(activity.detail);
				activity.onDataReady();
				activity.errorView.setVisibility(View.GONE);
				return;
			}
			activity.showToast(message);
			activity.showLoadError();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
