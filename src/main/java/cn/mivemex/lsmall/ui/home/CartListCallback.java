/*
 * Handles the server cart-list reply for CartFragment, replacing its cartList and choosing the
 * list or the empty view.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.CartInfo;

import org.json.JSONException;
import org.json.JSONObject;

class CartListCallback implements ApiCallBack {
    final CartFragment cartFragment;

    CartListCallback(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onFinish(String content) {
        // An empty reply counts as a failure: a toast is shown and then the empty view.
        if (TextUtils.isEmpty(content)) {
            cartFragment.showToast("获取购物车信息失败！~");
            cartFragment.showEmpty();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(content);
            // Replaces cartList as a whole; a JSON error is only logged and leaves the previous
            // view showing.
            cartFragment.cartList = CartInfo.parseList(jsonObject);
            if (cartFragment.cartList.size() < 1) {
                cartFragment.showEmpty();
            } else {
                cartFragment.showList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
