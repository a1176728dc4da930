package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

class CheckCodeCallback implements ApiCallBack {
    final AccountCheckCode code;

    CheckCodeCallback(AccountCheckCode code) {
        this.code = code;
    }

    @Override
    public void onFinish(String result) {
        // A null or empty reply shows a fixed failure text; otherwise the raw reply is displayed.
        if (TextUtils.isEmpty(result)) {
            code.showToast("获取信息失败");
        } else {
            code.showResult(result);
        }
    }
}
