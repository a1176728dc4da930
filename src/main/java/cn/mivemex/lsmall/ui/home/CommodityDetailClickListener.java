/*
 * Opens the commodity detail screen for one home-page item when its view is tapped, handing over
 * the whole CommodityDetail captured at construction rather than an id.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.util.Navigator;

class CommodityDetailClickListener implements View.OnClickListener {
    final HomeFragment owner;
    private final CommodityDetail detail;

    CommodityDetailClickListener(HomeFragment owner, CommodityDetail detail) {
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        Navigator.openCommodityDetail(owner.activity, detail);
    }
}
