/*
 * Logs the server's reply to a step-session upload under StepFragment's tag; the reply is not used
 * otherwise.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.util.AppLog;

class UploadLogCallback implements ApiCallBack {
    final StepFragment owner;

    UploadLogCallback(StepFragment stepFragment) {
        owner = stepFragment;
    }

    @Override
    public void onFinish(String result) {
        AppLog.debug(StepFragment.TAG, "上传运动记录结果:" + result);
    }
}
