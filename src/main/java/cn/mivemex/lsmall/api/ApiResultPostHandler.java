/*
 * Posted from a background task, the response string arrives on this handler's thread, is cast
 * from the message object, and is passed to the callback.
 */
package cn.mivemex.lsmall.api;

import android.os.Handler;
import android.os.Message;

/**
 * 获取的数据，交给回调处理
 * 
 */
class ApiResultPostHandler extends Handler {
    private final ApiCallBack callback;
    final ApiClient owner;

    ApiResultPostHandler(ApiClient owner, ApiCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A non-String obj would throw ClassCastException here.
        String response = (String) msg.obj;
        callback.onFinish(response);
    }
}
