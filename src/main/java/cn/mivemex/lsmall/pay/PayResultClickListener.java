/*
 * Button handler of the payment result dialog: it finishes the activity, then asks for the update
 * broadcast with success only when the dialog text is the completion text that PayResultHandler
 * shows for status 9000.
 */
package cn.mivemex.lsmall.pay;

import android.view.View;

class PayResultClickListener implements View.OnClickListener {
    private final String payStatus;
    final AlipayHelper helper;

    PayResultClickListener(AlipayHelper alipayHelper, String message) {
        this.helper = alipayHelper;
        this.payStatus = message;
    }

    public void onClick(View view) {
        this.helper.activity.finish();
        if (this.payStatus.equals("支付完成")) {
            this.helper.sendUpdateBroadcast(true);
        } else {
            this.helper.sendUpdateBroadcast(false);
        }
    }
}
