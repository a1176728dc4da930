/*
 * Fills the order detail screen from the reply: a status other than 1 toasts the server message, a
 * null Order.parse result shows the load error, and otherwise rootView is hidden before bindOrder
 * runs.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;
import android.view.View;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.Order;

import org.json.JSONException;
import org.json.JSONObject;

class OrderDetailCallback implements ApiCallBack {
	final AccountOrderDetial activity;

	OrderDetailCallback(AccountOrderDetial activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish(String result) {
		// An empty reply falls through with no feedback at all.
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				if (json.getInt("status") != 1) {
					activity.showToast(json.getString("message"));
					return;
				}
				activity.orderInfo = Order.parse(json);
				if (activity.orderInfo == null) {
					activity.showLoadError();
					return;
				}
				activity.rootView.setVisibility(View.GONE);
				activity.bindOrder();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
