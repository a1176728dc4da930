/*
 * Handles the server reply to an add-address request for AccountAddressAdd: an empty reply shows a
 * failure toast, otherwise the JSON message is toasted and a status of 1 closes the screen with
 * RESULT_OK.
 */
package cn.mivemex.lsmall.ui;

import android.app.Activity;
import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class AddressAddCallback implements ApiCallBack {
    final AccountAddressAdd activity;

    AddressAddCallback(AccountAddressAdd activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String result) {
        if (TextUtils.isEmpty(result)) {
            activity.showToast("添加失败");
            return;
        }

        try {
            JSONObject obj = new JSONObject(result);
            activity.showToast(obj.getString("message"));
            // Any other status leaves the form open for another try, and a missing field lands in
            // the catch, where it is only logged.
            if (obj.getInt("status") == 1) {
                // succeed
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
