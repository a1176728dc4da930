package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.util.Navigator;

/**
 * Bound to the third slot of a compact or grid section. Opens the commodity given at binding.
 */
class TopGoodsClickListener implements View.OnClickListener {
    final HomeFragment owner;
    private final CommodityDetail detail3;

    TopGoodsClickListener(HomeFragment fragment, CommodityDetail detail) {
        super();
        owner = fragment;
        detail3 = detail;
    }

    @Override
    public void onClick(View v) {
        Navigator.openCommodityDetail(owner.activity, detail3);
    }
}
