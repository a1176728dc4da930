/*
 * Cancels the loading dialog when the payment request ends, then passes the reply, with the pay
 * type given at construction, to HomeCommodityPayType.handlePayResult.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.view.LoadingDialog;

class PayCallback implements ApiCallBack {
	final HomeCommodityPayType activity;
	private final LoadingDialog loadingDialog;
	private final String payType;

	PayCallback(HomeCommodityPayType activity, LoadingDialog loadingDialog, String payType) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
		this.payType = payType;
	}

	@Override
	public void onFinish(String result) {
		loadingDialog.cancel();
		activity.handlePayResult(result, payType);
	}
}
