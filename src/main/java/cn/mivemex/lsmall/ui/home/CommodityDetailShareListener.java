package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.util.Navigator;

class CommodityDetailShareListener implements View.OnClickListener {
    final HomeFragment owner;
    private final CommodityDetail detail;

    CommodityDetailShareListener(HomeFragment owner, CommodityDetail detail) {
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // Opens the same detail screen as CommodityDetailClickListener; no share action starts
        // here.
        Navigator.openCommodityDetail(owner.activity, detail);
    }
}
