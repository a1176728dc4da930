package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

class HelpBuyCallback implements ApiCallBack {
    final AccountHelpBuy buy;

    HelpBuyCallback(AccountHelpBuy buy) {
        this.buy = buy;
    }

    @Override
    public void onFinish(String result) {
        // A null or empty reply shows a fixed failure toast; otherwise the response is handed on.
        if (TextUtils.isEmpty(result)) {
            buy.showToast("获取信息失败");
        } else {
            buy.handleHelpResponse(result);
        }
    }
}
