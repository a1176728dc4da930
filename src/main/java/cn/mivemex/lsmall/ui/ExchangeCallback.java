/*
 * Handles the reward exchange response for SignExchange. It dismisses the progress dialog, then
 * reuses that same dialog to show the server's message with a confirm button. That button finishes
 * the exchange screen through ExchangeDoneListener.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ExchangeCallback implements ApiCallBack {
    final SignExchange exchange;

    ExchangeCallback(SignExchange exchange) {
        this.exchange = exchange;
    }

    @Override
    public void onFinish(String response) {
        if (exchange.progressDialog != null) {
            exchange.progressDialog.dismiss();
        }
        // An empty response only toasts, and the screen stays open.
        if (TextUtils.isEmpty(response)) {
            exchange.showToast("获取数据失败");
        } else {
            try {
                // Status is not read, so any parseable response shows its message and closes the
                // screen on confirm.
                JSONObject jo = new JSONObject(response);
                exchange.progressDialog.setMessage(jo.getString("message"));
                exchange.progressDialog.setButtonText("确定");
                exchange.progressDialog.setOnButtonClickListener(new ExchangeDoneListener(this));
                exchange.progressDialog.show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
