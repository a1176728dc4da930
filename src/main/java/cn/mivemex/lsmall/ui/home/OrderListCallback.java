/*
 * Receives an order page reply, ends both the refresh and load-more indicators, then passes the
 * raw response to the fragment for parsing.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.api.ApiCallBack;

class OrderListCallback implements ApiCallBack {
    final OrderListFragment fragment;

    OrderListCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(String response) {
        // Both indicators are stopped because the same request serves both gestures.
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();


        fragment.handleOrderResponse(response);

    }
}
