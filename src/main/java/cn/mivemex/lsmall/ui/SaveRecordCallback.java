package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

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
        // Only status 1 is saved; otherwise the server's message, or a fixed text without a reply.
        if (TextUtils.isEmpty(response)) {
            activity.showToast("保存失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            activity.showToast(json.getInt("status") == 1 ? "已保存记录!" : json.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
