/*
 * Shows the outcome of a check-code query as a toast: an empty reply gets a fixed failure text,
 * otherwise the JSON message field is shown whatever the status.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class CheckCodeQueryCallback implements ApiCallBack {
    final AccountCheckCode activity;

    CheckCodeQueryCallback(AccountCheckCode activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String result) {
        if (TextUtils.isEmpty(result)) {
            activity.showToast("查询失败");
        } else {
            try {
                JSONObject object = new JSONObject(result);
                // Malformed JSON or a missing message field only logs the stack trace, so the user
                // sees no toast.
                activity.showToast(object.getString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
