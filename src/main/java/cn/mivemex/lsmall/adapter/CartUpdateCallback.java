/*
 * Reports the outcome of a cart update with a toast. An empty reply shows a fixed failure text,
 * and otherwise the JSON "message" field is shown.
 */
package cn.mivemex.lsmall.adapter;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CartUpdateCallback implements ApiCallBack {

	final CartListAdapter adapter;

	CartUpdateCallback(CartListAdapter cartListAdapter){
		adapter = cartListAdapter;
	}

	@Override
	public void onFinish(String result) {
		if (TextUtils.isEmpty(result)) {
			ToastUtil.showToast(adapter.context, "修改失败！~");
		} else {
			try {
				JSONObject jObject = new JSONObject(result);
				String message = jObject.getString("message");
				ToastUtil.showToast(adapter.context, message);
				jObject.getInt("status");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
