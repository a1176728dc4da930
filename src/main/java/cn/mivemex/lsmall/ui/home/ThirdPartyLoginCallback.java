/*
 * Closes the verification dialog that thirdPartyLogin opened, then passes the server's reply to
 * LoginFragment as an "other" login, which takes the platform's icon and name.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.view.LoadingDialog;

class ThirdPartyLoginCallback implements ApiCallBack {
    final LoginFragment owner;
    private final LoadingDialog dialog;

    ThirdPartyLoginCallback(LoginFragment owner, LoadingDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onFinish(String result) {
        dialog.cancel();
        owner.onLoginResult("other", result);
    }
}
