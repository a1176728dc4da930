/*
 * Passes an upload result from a message to the account fragment, then closes the loading dialog
 * that was shown meanwhile.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Handler;
import android.os.Message;

import cn.mivemex.lsmall.view.LoadingDialog;

class DialogResultHandler extends Handler {
    final AccountFragment owner;
    private final LoadingDialog dialog;

    DialogResultHandler(AccountFragment accountFragment, LoadingDialog progressDialog) {
        super();
        owner = accountFragment;
        dialog = progressDialog;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a String or null, or this cast throws.
        String result = (String) (msg.obj);
        owner.handleUploadResult(result);
        dialog.cancel();
    }
}
