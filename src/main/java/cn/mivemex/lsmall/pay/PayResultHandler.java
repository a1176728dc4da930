/*
 * Maps message what 1 to a result dialog on the looper that AlipayHelper was built on. Status 9000
 * shows the completion text, 8000 the pending text, and anything else shows the failure text,
 * including the "0" fallback.
 */
package cn.mivemex.lsmall.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

class PayResultHandler extends Handler {
    final AlipayHelper helper;

    PayResultHandler(AlipayHelper alipayHelper) {
        helper = alipayHelper;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1 :
                String resultStatus = helper.parseResultStatus((String) message.obj);
                if (TextUtils.equals(resultStatus, "9000")) {
                    helper.showResultDialog("支付完成");
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    helper.showResultDialog("支付确认中，稍后查看...");
                } else {
                    helper.showResultDialog("支付失败");
                }
                break;
            // Only shows message.obj in a toast; PayRunnable itself sends only what 1.
            case 2 :
                Toast.makeText(helper.activity, "检查结果为：" + message.obj, Toast.LENGTH_SHORT).show();
                break;
            default :
                break;
        }
    }
}
