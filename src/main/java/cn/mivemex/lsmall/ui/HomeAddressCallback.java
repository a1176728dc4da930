/*
 * Cancels the loading dialog once the order info request ends, then hands the unchanged reply to
 * HomeCommodityAddress.handleOrderInfo.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.view.LoadingDialog;

class HomeAddressCallback implements ApiCallBack {
	final HomeCommodityAddress activity;
	private final LoadingDialog loadingDialog;

	HomeAddressCallback(HomeCommodityAddress activity, LoadingDialog loadingDialog) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void onFinish(String result) {
		loadingDialog.cancel();
		activity.handleOrderInfo(result);
	}
}
