/*
 * Registration response handler: it dismisses the progress dialog if one exists, then hands the
 * raw response, even an empty one, to Regist's handleRegisterResponse.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.api.ApiCallBack;

class RegisterCallback implements ApiCallBack {
    final Regist regist;

    RegisterCallback(Regist regist) {
        this.regist = regist;
    }

    @Override
    public void onFinish(String response) {
        if (regist.progressDialog != null) {
            regist.progressDialog.dismiss();
        }
        regist.handleRegisterResponse(response);
    }
}
