package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

class CollectLoadMoreListener implements OnLoadMoreListener {
    final AccountCollect collect;

    CollectLoadMoreListener(AccountCollect collect) {
        this.collect = collect;
    }

    @Override
    public void onLoadMore() {
        // Loading more is ignored while a page load is still running.
        if (!collect.loading) {
            collect.loadCollectionPage();
        }
    }
}
