/*
 * Sends a request to the given url with ApiClient.postEmptyJson on a background thread and passes
 * the response string to a Handler for delivery on its thread.
 */
package cn.mivemex.lsmall.api;

import android.os.Handler;
import android.os.Message;

/**
 * 在后台线程请求url, 将返回的字符串发送给Handler
 * 
 */
class UrlGetTask implements Runnable {
    final ApiClient owner;
    private final String url;
    private final Handler handler;

    UrlGetTask(ApiClient owner, String url, Handler handler) {
        this.owner = owner;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        String response = ApiClient.postEmptyJson(url);

        Message msg = new Message();
        msg.obj = response;
        handler.sendMessage(msg);
    }
}
