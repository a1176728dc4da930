/*
 * Forwards the pull-to-refresh gesture to the same loadOrders call that load-more uses, with the
 * current pageOffset.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.RefreshListener;

class OrderListRefreshListener implements RefreshListener {
    private final OrderListFragment fragment;

    OrderListRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadOrders();
    }
}
