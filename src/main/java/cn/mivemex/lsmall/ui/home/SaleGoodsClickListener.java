package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.util.Navigator;

/**
 * Bound to the first slot of a compact or grid section. Opens the commodity given at binding.
 */
class SaleGoodsClickListener implements View.OnClickListener {
    final HomeFragment owner;
    private final CommodityDetail detail;

    SaleGoodsClickListener(HomeFragment fragment, CommodityDetail commodityDetail) {
        super();
        owner = fragment;
        detail = commodityDetail;
    }

    @Override
    public void onClick(View v) {
        Navigator.openCommodityDetail(owner.activity, detail);
    }
}
