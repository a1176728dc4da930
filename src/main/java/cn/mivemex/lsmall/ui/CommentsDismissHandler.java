/*
 * Receives the comment submission result on the Handler's thread, cancels the loading dialog, then
 * passes msg.obj, cast to String, to the activity's handleCommentResponse.
 */
package cn.mivemex.lsmall.ui;

import android.os.Handler;
import android.os.Message;

import cn.mivemex.lsmall.view.LoadingDialog;

class CommentsDismissHandler extends Handler {
    final AccountComments activity;
    private final LoadingDialog dialog;

    CommentsDismissHandler(AccountComments activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        dialog.cancel();
        // A null result from the task passes through this cast as null.
        activity.handleCommentResponse((String) msg.obj);
    }
}
