/*
 * Forwards the list's load-more gesture to loadOrders, which asks for the page at the fragment's
 * current pageOffset.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

class OrderListLoadMoreListener implements OnLoadMoreListener {
    private final OrderListFragment fragment;

    OrderListLoadMoreListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadOrders();
    }
}
