/*
 * Finishes an address delete for AccountAddress by dismissing the confirm dialog, then on a status
 * of 1 removing the given MyAddress from the adapter and toasting the server message; an empty
 * reply only toasts a failure.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.MyAddress;

import org.json.JSONException;
import org.json.JSONObject;

class AddressDeleteCallback implements ApiCallBack {
    final AccountAddress activity;
    private final MyAddress myAddress;

    AddressDeleteCallback(AccountAddress activity, MyAddress myAddress) {
        this.activity = activity;
        this.myAddress = myAddress;
    }

    @Override
    public void onFinish(String result) {
        // The dialog is dismissed before any check, so it closes even when the reply is empty or
        // malformed.
        if (activity.deleteDialog != null) {
            activity.deleteDialog.dismiss();
        }
        if (TextUtils.isEmpty(result)) {
            activity.showToast("删除失败");
        } else {
            try {
                JSONObject object = new JSONObject(result);
                // The row is removed before the toast, so a reply without a message field still
                // updates the list and only then logs a JSONException.
                if (object.getInt("status") == 1) {
                    activity.addressAdapter.removeAddress(myAddress);
                }
                activity.showToast(object.getString("message"));
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }
}
