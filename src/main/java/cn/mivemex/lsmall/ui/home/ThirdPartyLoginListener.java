/*
 * Receives ShareSDK's authorization result for QQ or Weibo and turns it into a message for the
 * fragment's LoginHandler, which starts the server login or shows a failure toast.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ThirdPartyLoginListener implements PlatformActionListener {
    final LoginFragment owner;

    ThirdPartyLoginListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Platform plat, int action,
                           HashMap<String, Object> res) {
        Message msg = new Message();
        String id = plat.getDb().getUserId();
        String token = plat.getDb().getToken();
        // Icon and name are stored on the fragment before the message is sent, since
        // thirdPartyLogin and onLoginResult read them from there.
        owner.userIcon = plat.getDb().getUserIcon();
        owner.userName = plat.getDb().getUserName();

        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(id)) {
            // Order matters: LoginHandler reads index 0 as the token and index 1 as the id.
            msg.obj = new String[]{token, id};
            msg.what = 0;
            owner.handler.sendMessage(msg);
        } else {
            owner.handler.sendEmptyMessage(-1);
        }
    }

    @Override
    public void onError(Platform plat, int action, final Throwable t) {
        t.printStackTrace();
        String message = t.getMessage();

        Message msg = new Message();
        // Any nonzero what makes LoginHandler show the failure toast; it does not read arg1, arg2
        // or obj.
        msg.what = 1;
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = t;
        owner.handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
