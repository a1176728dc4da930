/*
 * Opens the commodity detail screen for one item when its view is tapped, using the owning
 * ExpandableCategoryAdapter's activity as the context.
 */
package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.util.Navigator;

class CommodityClickListener implements View.OnClickListener {

    final ExpandableCategoryAdapter adapter;
    /**
     * Fixed per listener, so a view rebound to another item needs a new listener.
     */
    private final CommodityDetail item;

    CommodityClickListener(ExpandableCategoryAdapter adapter, CommodityDetail item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Navigator.openCommodityDetail(adapter.activity, item);
    }
}
