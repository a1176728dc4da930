package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.util.Navigator;

/**
 * Bound to the fourth featured slot. Opens the commodity given when the slot was bound.
 */
class NewGoodsClickListener implements View.OnClickListener {
    final HomeFragment owner;
    private final CommodityDetail detail4;

    NewGoodsClickListener(HomeFragment fragment, CommodityDetail detail) {
        super();
        owner = fragment;
        detail4 = detail;
    }

    @Override
    public void onClick(View v) {
        Navigator.openCommodityDetail(owner.activity, detail4);
    }
}
