/*
 * Handles the server reply to an order cancel request. It first dismisses the fragment's confirm
 * dialog, then shows a fixed failure toast for an empty reply, or else the server's message,
 * removing the order from the adapter only when status is 1.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.MyOrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteCallback implements ApiCallBack {
    final OrderListFragment fragment;
    private final MyOrderInfo order;
    DeleteCallback(OrderListFragment fragment, MyOrderInfo order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onFinish(String response) {

        if(fragment.confirmDialog != null ) {
            fragment.confirmDialog.dismiss();
        }

        if(TextUtils.isEmpty(response)) {
            fragment.showToast("删除失败");
        } else {
            try {
                JSONObject json = new JSONObject(response);
                // Any other status keeps the row but still shows the server message; a JSON error
                // only prints a stack trace, with no toast.
                if(json.getInt("status") == 1) {
                    fragment.orderAdapter.removeOrder(order);
                }

                fragment.showToast(json.getString("message"));
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
