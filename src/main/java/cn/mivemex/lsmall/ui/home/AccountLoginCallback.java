/*
 * Handles the reply to an account-and-password login: hides the loading dialog if one exists, then
 * passes the reply to LoginFragment tagged "account".
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.api.ApiCallBack;

class AccountLoginCallback implements ApiCallBack {
    final LoginFragment owner;

    AccountLoginCallback(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish(String result) {
        if (null != owner.loadingDialog) {
            owner.loadingDialog.dismiss();
        }
        owner.onLoginResult("account", result);
    }
}
