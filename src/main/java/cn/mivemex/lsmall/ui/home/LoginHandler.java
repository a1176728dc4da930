/*
 * Receives the outcome of third-party authorization: what 0 carries {token, id} and starts the
 * server login with login type "1"; any other code only shows a login-failed toast.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Handler;
import android.os.Message;

import cn.mivemex.lsmall.util.ToastUtil;

class LoginHandler extends Handler {
    final LoginFragment owner;

    LoginHandler(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            String[] result = (String[]) msg.obj;
            owner.thirdPartyLogin(result[0], "1", result[1]);
        } else {
            ToastUtil.showToast(owner.getActivity(), "登录失败");
        }
    }
}
