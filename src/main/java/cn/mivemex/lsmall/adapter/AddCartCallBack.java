/*
 * Receives the server reply to a logged-in add-to-cart request and passes it to the owning
 * GoodsAdapter to be shown.
 */
package cn.mivemex.lsmall.adapter;

import cn.mivemex.lsmall.api.ApiCallBack;

class AddCartCallBack implements ApiCallBack {

    final AddCartClickListener listener;

    AddCartCallBack(AddCartClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish(String response) {
        listener.adapter.handleAddResult(response);
    }
}
