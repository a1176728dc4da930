package cn.mivemex.lsmall.ui;

import android.os.Handler;
import android.os.Message;

import cn.mivemex.lsmall.view.LoadingDialog;

class CommentsDismissHandler extends Handler {
    final AccountComments comments;
    private final LoadingDialog dialog;

    CommentsDismissHandler(AccountComments comments, LoadingDialog dialog) {
        this.comments = comments;
        this.dialog = dialog;
    }

    /**
     * Cancels the loading dialog before passing the reply string from msg.obj on for handling.
     */
    @Override
    public void handleMessage(Message msg) {
        dialog.cancel();
        comments.handleCommentResponse((String) msg.obj);
    }
}
