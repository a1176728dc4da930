/*
 * Closes the loading dialog opened by submitOrder, then passes the raw reply, empty or not, to
 * CartFragment.onOrderInfoLoaded.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.view.LoadingDialog;

class SubmitOrderCallback implements ApiCallBack {
    final CartFragment cartFragment;
    private final LoadingDialog loadingDialog;

    SubmitOrderCallback(CartFragment cartFragment, LoadingDialog loadingDialog) {
        this.cartFragment = cartFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onFinish(String result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        cartFragment.onOrderInfoLoaded(result);
    }
}
