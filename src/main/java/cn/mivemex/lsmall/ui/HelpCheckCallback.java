/*
 * Passes a non-empty help reply to AccountHelpCheck.handleHelpResponse unparsed; a null or empty
 * reply shows a failure toast instead.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

class HelpCheckCallback implements ApiCallBack {
    final AccountHelpCheck owner;

    HelpCheckCallback(AccountHelpCheck owner) {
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
