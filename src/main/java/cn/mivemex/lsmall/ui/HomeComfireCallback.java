/*
 * Dismisses the loading dialog, if one was given, when the payment request ends, and always
 * forwards the reply to HomeCommodityComfire.handlePayResult.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.view.LoadingDialog;

class HomeComfireCallback implements ApiCallBack {
	final HomeCommodityComfire activity;
	private final LoadingDialog loadingDialog;

	HomeComfireCallback(HomeCommodityComfire activity, LoadingDialog loadingDialog) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void onFinish(String result) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		activity.handlePayResult(result);
	}
}
