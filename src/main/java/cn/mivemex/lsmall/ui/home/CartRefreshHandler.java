/*
 * Receives CartLoader's result on the handler's thread and switches CartFragment between its list
 * and empty views.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Handler;
import android.os.Message;

class CartRefreshHandler extends Handler {
    final CartFragment cartFragment;

    CartRefreshHandler(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what == 0 shows the list; -1 or any other code shows the empty view.
        if (msg.what == 0) {
            cartFragment.showList();
        } else {
            cartFragment.showEmpty();
        }
    }
}
