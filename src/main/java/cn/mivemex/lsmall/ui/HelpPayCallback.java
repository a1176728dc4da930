/*
 * Receives the payment-help API reply: a null or empty body gives a failure toast, and anything
 * else is passed to handleHelpResponse.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

/**
 * 付款帮助
 */
class HelpPayCallback implements ApiCallBack {
	final AccountHelpPay owner;

	HelpPayCallback(AccountHelpPay owner) {
		this.owner = owner;
	}

	@Override
	public void onFinish(String response) {
		if (TextUtils.isEmpty(response)) {
			owner.showToast("获取信息失败");
			return;
		}
		owner.handleHelpResponse(response);

	}

}
