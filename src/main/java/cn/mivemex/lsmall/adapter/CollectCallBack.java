/*
 * Handles the server reply to a collect request. It toasts the server message and, when status is
 * 1, adds one to the collection count shown in the tapped row's TextView. An empty reply toasts a
 * fixed failure text, and malformed JSON is only logged.
 */
package cn.mivemex.lsmall.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CollectCallBack implements ApiCallBack {

    final CollectClickListener listener;
    private final TextView countView;

    CollectCallBack(CollectClickListener listener, TextView countView) {
        this.listener = listener;
        this.countView = countView;
    }

    @Override
    public void onFinish(String response) {
        if (TextUtils.isEmpty(response)) {
            ToastUtil.showToast(listener.adapter.context, "收藏失败");
        } else {
            try {
                JSONObject jObj = new JSONObject(response);
                ToastUtil.showToast(listener.adapter.context, jObj.getString("message"));
                if (jObj.getInt("status") == 1) {
                    // The displayed text must be a plain integer; e.g. "12" is parsed and written
                    // back as "13".
                    long count = Long.valueOf(countView.getText().toString()).longValue() + 1;
                    countView.setText(count + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
