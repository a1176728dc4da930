/*
 * Handles load-more with the same routing as refresh: a keyword search in search mode, otherwise
 * the category page at the current offset.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

class CommodityListLoadMoreListener implements OnLoadMoreListener {
    final CommodityListFragment owner;

    CommodityListLoadMoreListener(CommodityListFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onLoadMore() {
        if (owner.searching) {
            owner.search(owner.keyword);
        } else {
            owner.loadFirstPage();
        }
    }
}
