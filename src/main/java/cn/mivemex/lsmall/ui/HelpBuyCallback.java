/*
 * Passes a non-empty help reply to AccountHelpBuy.handleHelpResponse unparsed; a null or empty
 * reply shows a failure toast instead.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

class HelpBuyCallback implements ApiCallBack {
    final AccountHelpBuy owner;

    HelpBuyCallback(AccountHelpBuy owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish(String result) {
        if (TextUtils.isEmpty(result)) {
            owner.showToast("获取信息失败");
        } else {
            owner.handleHelpResponse(result);
        }
    }
}
