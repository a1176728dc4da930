package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.util.Navigator;

/**
 * Bound to the second slot of a compact or grid section. Opens the commodity given at binding.
 */
class RecommendGoodsClickListener implements View.OnClickListener {
    final HomeFragment owner;
    private final CommodityDetail detail2;

    RecommendGoodsClickListener(HomeFragment fragment, CommodityDetail detail) {
        super();
        owner = fragment;
        detail2 = detail;
    }

    @Override
    public void onClick(View v) {
        Navigator.openCommodityDetail(owner.activity, detail2);
    }
}
