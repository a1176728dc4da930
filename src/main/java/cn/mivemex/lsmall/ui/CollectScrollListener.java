package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

class CollectScrollListener implements RefreshListener {
    final AccountCollect collect;

    CollectScrollListener(AccountCollect collect) {
        this.collect = collect;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is ignored while a page load is still running.
        if (!collect.loading) {
            collect.loadCollectionPage();
        }
    }
}
