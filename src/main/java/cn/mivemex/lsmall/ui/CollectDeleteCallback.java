/*
 * Finishes deleting a collected item on AccountCollect by closing the delete dialog, then on
 * status 1 removing selectedCollection from the goods adapter when type is 0 or from the share
 * adapter otherwise, and toasting the server message.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class CollectDeleteCallback implements ApiCallBack {
    final AccountCollect collect;
    private final int type;

    CollectDeleteCallback(AccountCollect collect, int type) {
        this.collect = collect;
        this.type = type;
    }

    @Override
    public void onFinish(String result) {
        // Dismissing first closes the dialog even on an empty or malformed reply.
        if (collect.deleteDialog != null) {
            collect.deleteDialog.dismiss();
        }
        if (TextUtils.isEmpty(result)) {
            collect.showToast("删除失败");
        } else {
            try {
                JSONObject object = new JSONObject(result);
                if (object.getInt("status") == 1) {
                    // delete success
                    if (type == 0) {
                        collect.collectionAdapter.removeItem(collect.selectedCollection);
                    } else {
                        collect.shareAdapter.removeItem(collect.selectedCollection);
                    }
                }
                collect.showToast(object.getString("message"));
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }
}
