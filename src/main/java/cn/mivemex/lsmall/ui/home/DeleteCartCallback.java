/*
 * Completes a server cart delete: it shows the server message and, on success, drops the item from
 * CartFragment's list.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.CartInfo;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteCartCallback implements ApiCallBack {
    final CartFragment cartFragment;
    private final CartInfo cartInfo;

    DeleteCartCallback(CartFragment cartFragment, CartInfo cartInfo) {
        this.cartFragment = cartFragment;
        this.cartInfo = cartInfo;
    }

    @Override
    public void onFinish(String content) {
        if (TextUtils.isEmpty(content)) {
            cartFragment.showToast("删除失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            // getString throws when "message" is absent; the catch below then skips the removal.
            String msg = jsonObject.getString("message");
            cartFragment.showToast(msg);
            if (jsonObject.getInt("status") == 1) {
                // remove(Object) matches by equals, so the CartInfo given at request time must
                // still be in the list for it to go.
                cartFragment.cartList.remove(cartInfo);
                // Removing the last item switches to the empty view instead of refreshing the
                // adapter.
                if (cartFragment.cartList.size() < 1) {
                    cartFragment.showEmpty();
                } else {
                    cartFragment.adapter.setCarts(cartFragment.cartList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
