/*
 * Receives the goods-help API reply: a null or empty body shows a failure toast, and any other
 * body goes to the owner's handleHelpResponse.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

/**
 * 商品帮助
 */
class HelpGoodsCallback implements ApiCallBack {

	final AccountHelpGoodsBack owner;

	HelpGoodsCallback(AccountHelpGoodsBack owner) {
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
