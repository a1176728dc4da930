/*
 * Handles the verification-code request on the registration screen. It dismisses the progress
 * dialog and toasts the server's message. On status 1 it also starts the screen's countdown.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeCallback implements ApiCallBack {
    final Regist regist;

    VerifyCodeCallback(Regist regist) {
        this.regist = regist;
    }

    @Override
    public void onFinish(String response) {
        if (regist.progressDialog != null) {
            regist.progressDialog.dismiss();
        }
        if (TextUtils.isEmpty(response)) {
            regist.showToast("获取验证码失败");
        } else {
            try {
                JSONObject jo = new JSONObject(response);
                // The message is toasted before status is checked, so both failure and success
                // show the server's wording.
                regist.showToast(jo.getString("message"));
                int status = jo.getInt("status");
                if (status == 1) {
                    regist.startCountdown();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
