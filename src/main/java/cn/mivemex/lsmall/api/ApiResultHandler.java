/*
 * Runs on the looper of the thread that created it, unwraps the message object as a String and
 * hands it to the callback.
 */
package cn.mivemex.lsmall.api;

import android.os.Handler;
import android.os.Message;

class ApiResultHandler extends Handler {
    private final ApiCallBack callback;
    final ApiClient owner;

    ApiResultHandler(ApiClient owner, ApiCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String response = (String) msg.obj;
        callback.onFinish(response);
    }
}
