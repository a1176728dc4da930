package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

class ListLoadMoreListener2 implements OnLoadMoreListener {
    private final OrderListFragment fragment;

    ListLoadMoreListener2(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Fetches the next page using the offset advanced by the last success.
        this.fragment.loadOrders();
    }
}
