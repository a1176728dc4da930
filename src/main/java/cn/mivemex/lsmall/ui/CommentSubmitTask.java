/*
 * Calls addGoodsComment synchronously on whatever thread runs it and posts the raw result string
 * to a Handler, such as CommentsDismissHandler, which casts msg.obj back to String. goodsSpecId
 * and orderId are read from the activity's goodsInfo at run time.
 */
package cn.mivemex.lsmall.ui;

import android.os.Handler;
import android.os.Message;

import cn.mivemex.lsmall.api.ApiClient;

class CommentSubmitTask implements Runnable {
    final AccountComments activity;
    private final String content;
    private final Handler handler;

    CommentSubmitTask(AccountComments activity, String content, Handler handler) {
        this.activity = activity;
        this.content = content;
        this.handler = handler;
    }

    @Override
    public void run() {
        String result = ApiClient.getInstance(activity).addGoodsComment(content, activity.goodsInfo.goodsSpecId, activity.goodsInfo.orderId);
        Message msg = new Message();
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
