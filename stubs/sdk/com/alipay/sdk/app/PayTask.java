// Stand-in for Alipay's payment SDK (billing): pay answers unpaid (resultStatus 6001, the payer
// left) unless a test's own call to setPaid made it answer paid (9000). The result has Alipay's
// form: resultStatus={..};memo={..};result={..}.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether pay answers paid. */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    public String pay(String payInfo) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + payInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
