/*
 * Refresh callback for AccountCollect: calls loadCollectionPage only while its loading flag is
 * false, so a refresh during a load is dropped.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

class CollectRefreshListener implements RefreshListener {
    final AccountCollect collect;

    CollectRefreshListener(AccountCollect collect) {
        this.collect = collect;
    }

    @Override
    public void onRefresh() {
        if (!collect.loading) {
            collect.loadCollectionPage();
        }
    }
}
