/*
 * Delivers a response string on the looper of the thread that created the handler by casting the
 * message object and passing it to the callback.
 */
package cn.mivemex.lsmall.api;

import android.os.Handler;
import android.os.Message;

/**
 * 获取数据之后，把结果交给回调
 * 
 */
class ApiResultDispatchHandler extends Handler {
    private final ApiCallBack callback;
    final ApiClient owner;

    ApiResultDispatchHandler(ApiClient owner, ApiCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A null obj passes through to the callback as null.
        String response = (String) msg.obj;
        callback.onFinish(response);
    }
}
