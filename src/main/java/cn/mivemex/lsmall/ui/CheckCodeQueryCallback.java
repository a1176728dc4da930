package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class CheckCodeQueryCallback implements ApiCallBack {
    final AccountCheckCode code;

    CheckCodeQueryCallback(AccountCheckCode code) {
        this.code = code;
    }

    @Override
    public void onFinish(String result) {
        // Shows the server's message whatever its status; an empty reply gets a fixed failure
        // text, and bad JSON is only logged.
        if (TextUtils.isEmpty(result)) {
            code.showToast("查询失败");
        } else {
            try {
                JSONObject object = new JSONObject(result);
                code.showToast(object.getString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
