/*
 * Sport-record save response handler; it passes the response and a fixed success text to
 * ToastUtil.showSaveResult, which decides what the user sees.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.util.ToastUtil;

class SaveRecordCallback implements ApiCallBack {
    final SportMapActivity activity;

    SaveRecordCallback(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        ToastUtil.showSaveResult(activity, response, "已保存记录!");
    }
}
