package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.ResetListener;

class CollectLoadMoreListener implements ResetListener {
    final AccountCollect collect;

    CollectLoadMoreListener(AccountCollect collect) {
        this.collect = collect;
    }

    @Override
    public void onReset() {
        // Skips the request while one is in flight; the refresh callback clears loading.
        if (!collect.loading) {
            collect.loadCollectionPage();
        }
    }
}
