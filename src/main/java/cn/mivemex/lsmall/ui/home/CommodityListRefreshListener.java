/*
 * Handles pull-to-refresh: in search mode it reruns the keyword search, otherwise it requests the
 * category page at the fragment's current offset.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.RefreshListener;

class CommodityListRefreshListener implements RefreshListener {
    final CommodityListFragment owner;

    CommodityListRefreshListener(CommodityListFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onRefresh() {
        if (owner.searching) {
            owner.search(owner.keyword);
        } else {
            owner.loadFirstPage();
        }
    }
}
