/*
 * Uploads the locally saved cart after login, on the thread LoginFragment.syncCart starts for it,
 * and clears the local copy once the server accepts it.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.ListCartInfo;

import org.json.JSONException;
import org.json.JSONObject;

class CartSyncTask implements Runnable {
    final LoginFragment owner;
    private final ListCartInfo cartInfo;

    CartSyncTask(LoginFragment owner, ListCartInfo cartInfo) {
        this.owner = owner;
        this.cartInfo = cartInfo;
    }

    @Override
    public void run() {
        // The reply comes back as the return value; an empty reply ends the task and keeps the
        // local cart.
        String result = ApiClient.getInstance(owner.activity).addCarts(cartInfo.list);
        if (TextUtils.isEmpty(result)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(result);
            int status = json.getInt("status");

            // The stored "car" entry is removed only on status 1, so any other status or a parse
            // error leaves it in place.
            if (status == 1) {
                AppApplication.getDataStore(owner.activity).remove("car");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
