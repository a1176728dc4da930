/*
 * Loads a system message's detail. A null or empty reply, a status other than 1, or a parse that
 * returns null each give a toast; otherwise the parsed detail is stored on the owner and
 * bindContent shows it.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.PromotionMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *	显示系统消息
 */
class MessageDetailCallback implements ApiCallBack{

	final AccountMessageDetial owner;

	MessageDetailCallback(AccountMessageDetial owner) {
		this.owner = owner;
	}

	@Override
	public void onFinish(String t) {
		if (TextUtils.isEmpty(t)) {
			owner.showToast("加载失败");
		}else {
			try {
				JSONObject json = new JSONObject(t);
				if (1 != json.getInt("status")) {
					owner.showToast("获取详情失败");
				}else {
					owner.detail = PromotionMessage.parse(json);
					// PromotionMessage.parse can return null even when status is 1, and that case
					// is handled here.
					if (null == owner.detail) {
						owner.showToast("获取详情失败");
					} else {
						owner.bindContent();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
