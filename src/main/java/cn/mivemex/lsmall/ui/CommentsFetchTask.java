package cn.mivemex.lsmall.ui;

import android.os.Handler;
import android.os.Message;

import cn.mivemex.lsmall.api.ApiClient;

class CommentsFetchTask implements Runnable {
    final AccountComments comments;
    private final String action;
    private final Handler handler;

    CommentsFetchTask(AccountComments comments, String action, Handler handler) {
        this.comments = comments;
        this.action = action;
        this.handler = handler;
    }

    /**
     * Runs the query synchronously and posts the result string as msg.obj, so the handler
     * processes it on its own thread.
     */
    @Override
    public void run() {
        String result = ApiClient.getInstance(comments).addGoodsComment(action, comments.goodsInfo.goodsSpecId, comments.goodsInfo.orderId);
        Message msg = new Message();
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
