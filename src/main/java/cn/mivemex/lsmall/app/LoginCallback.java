/*
 * Handles the auto-login response requested by AppStart: a JSON body with status 1 is parsed into
 * AppApplication.currentUser, and a non-null user sets loggedIn and loads the saved icon.
 */
package cn.mivemex.lsmall.app;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback implements ApiCallBack {
    final AppStart activity;

    LoginCallback(AppStart activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        // A null or empty response, any status but 1, or a JSONException from malformed JSON or a
        // missing status leaves the login flag unchanged.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.getInt("status");
                if (status == 1) {
                    AppApplication.currentUser = UserInfo.parse(jsonObject);
                    if (AppApplication.currentUser != null) {
                        AppApplication.loggedIn = true;
                        activity.loadUserIcon();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
