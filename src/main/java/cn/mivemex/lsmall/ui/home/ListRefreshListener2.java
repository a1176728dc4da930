package cn.mivemex.lsmall.ui.home;

import cn.mivemex.wheel.widget.WheelListener;

class ListRefreshListener2 implements WheelListener {
    private final OrderListFragment fragment;

    ListRefreshListener2(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Asks for the page at the current offset.
        this.fragment.loadOrders();
    }
}
