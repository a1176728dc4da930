/*
 * Submits a parameter map as a form to a fixed login endpoint on a background thread and sends the
 * response string to a Handler, which delivers it on that handler's own thread.
 */
package cn.mivemex.lsmall.api;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * 在后台线程提交数据，将返回的字符串发送给Handler
 * 
 */
class MapPostTask implements Runnable {
    final ApiClient owner;
    private final HashMap params;
    private final Handler handler;

    MapPostTask(ApiClient owner, HashMap params, Handler handler) {
        this.owner = owner;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public void run() {
        String url = "http://app01admin.example:8080/mobile_server_api/j_spring_security_check";
        // postForm blocks until the server answers, which is why this runs off the main thread.
        String response = ApiClient.postForm(url, params);
        Message msg = new Message();
        msg.obj = response;
        handler.sendMessage(msg);
    }
}
