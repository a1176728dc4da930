/*
 * Posts a parameter map as JSON to the given url on a background thread and hands the response
 * string to a Handler, which runs the callback on its own thread.
 */
package cn.mivemex.lsmall.api;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * 在后台线程向url提交数据, 将返回的字符串发送给Handler
 * 
 */
class UrlPostTask implements Runnable {
    final ApiClient owner;
    private final String url;
    private final HashMap params;
    private final Handler handler;

    UrlPostTask(ApiClient owner, String url, HashMap params, Handler handler) {
        this.owner = owner;
        this.url = url;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public void run() {
        String response = ApiClient.postJson(url, params);
        Message msg = new Message();
        msg.obj = response;
        handler.sendMessage(msg);
    }
}
