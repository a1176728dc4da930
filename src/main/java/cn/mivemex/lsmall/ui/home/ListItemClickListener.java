/*
 * Opens a goods detail screen from a list tap by taking the item from the owner's adapter and
 * passing its goods id.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;
import android.widget.AdapterView;

import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.util.Navigator;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final CommodityListFragment owner;

    ListItemClickListener(CommodityListFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 1 maps to adapter item 0, since one is subtracted first.
        CommodityDetail detail = (CommodityDetail) owner.adapter.getItem(position - 1);
        Navigator.openCommodityDetailById(owner.activity, detail.goodsId);
    }
}
