/*
 * Routes the reply of a check-code info request to AccountCheckCode: a null or empty reply shows a
 * failure toast, and any other text goes to showResult unparsed.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

class CheckCodeCallback implements ApiCallBack {
    final AccountCheckCode activity;

    CheckCodeCallback(AccountCheckCode activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String result) {
        if (TextUtils.isEmpty(result)) {
            activity.showToast("获取信息失败");
        } else {
            activity.showResult(result);
        }
    }
}
