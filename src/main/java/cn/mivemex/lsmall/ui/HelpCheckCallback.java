package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

class HelpCheckCallback implements ApiCallBack {
    final AccountHelpCheck check;

    HelpCheckCallback(AccountHelpCheck check) {
        this.check = check;
    }

    @Override
    public void onFinish(String result) {
        // A null or empty reply only toasts; any other text goes to handleHelpResponse unparsed.
        if (TextUtils.isEmpty(result)) {
            check.showToast("获取信息失败");
        } else {
            check.handleHelpResponse(result);
        }
    }
}
