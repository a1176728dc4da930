package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

class CollectScrollListener implements OnLoadMoreListener {
    final AccountCollect collect;

    CollectScrollListener(AccountCollect collect) {
        this.collect = collect;
    }

    @Override
    public void onLoadMore() {
        // Pull-to-refresh is ignored while a page load is still running.
        if (!collect.loading) {
            collect.loadCollectionPage();
        }
    }
}
