/*
 * For a non-empty reply with status 1 and a parsed non-null UserInfo, marks the app as logged in
 * and stores the user in AppApplication's static fields, then asks the AccountFragment to redraw.
 * Any other reply leaves all state unchanged.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

class  UserInfoCallback implements ApiCallBack {
    private final AccountFragment fragment;

    UserInfoCallback(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public void onFinish(String response) {
        if(!TextUtils.isEmpty(response)){
            try {
                JSONObject jobj = new JSONObject(response);
                if(jobj.getInt("status") == 1) {
                    UserInfo userInfo = UserInfo.parse(jobj);
                    if(userInfo != null) {
                        // The global state is updated before refreshUserInfo, so the redraw sees
                        // the new user if it reads currentUser.
                        AppApplication.loggedIn = true;
                        AppApplication.currentUser = userInfo;
                        fragment.refreshUserInfo();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
