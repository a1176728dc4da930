/*
 * Worker-thread body started by AlipayHelper.pay: PayTask.pay blocks until the payment ends, and
 * its result string is posted as what 1 to the helper's handler for parsing.
 */
package cn.mivemex.lsmall.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    final AlipayHelper helper;

    PayRunnable(AlipayHelper alipayHelper) {
        this.helper = alipayHelper;
    }

    public void run() {
        String result = new PayTask(helper.activity).pay(helper.payInfo);
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        helper.handler.sendMessage(message);
    }
}
