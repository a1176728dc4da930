package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.api.ApiCallBack;

/**
 * Confirms a saved sport record.
 */
class SaveRecordCallback implements ApiCallBack {
    final SportMapActivity activity;

    SaveRecordCallback(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        // The toast appears whatever the response, including an empty one.
        activity.showToast("已保存记录!");
    }
}
