/*
 * Carries the requested quantity and list position through the quantity-change request, so
 * CartFragment.onQtyChanged can apply the value once the server confirms it.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.api.ApiCallBack;

class UpdateQtyCallback implements ApiCallBack {
    final CartFragment cartFragment;
    private final String qty;
    private final int position;

    UpdateQtyCallback(CartFragment cartFragment, String qty, int position) {
        this.cartFragment = cartFragment;
        this.qty = qty;
        this.position = position;
    }

    @Override
    public void onFinish(String content) {
        cartFragment.onQtyChanged(qty, content, position);
    }
}
