/*
 * Reads the locally stored cart off the main thread and reports through the handler whether there
 * is anything to show.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Handler;

import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.ListCartInfo;

class CartLoader implements Runnable {
    final CartFragment cartFragment;
    private final Handler handler;

    CartLoader(CartFragment cartFragment, Handler handler) {
        this.cartFragment = cartFragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        ListCartInfo listCartInfo = AppApplication
                .loadCart(cartFragment.activity);
        // A null result or an empty list sends -1 (empty view). Otherwise cartList is assigned
        // before message 0 is sent, so showList sees the loaded items.
        if (listCartInfo != null && listCartInfo.list.size() >= 1) {
            cartFragment.cartList = listCartInfo.list;
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(-1);
        }
    }
}
