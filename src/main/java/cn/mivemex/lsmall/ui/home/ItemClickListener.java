package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.bean.GoodsCategory;
import cn.mivemex.lsmall.util.Navigator;

class ItemClickListener implements View.OnClickListener {
    final HomeFragment owner;
    private final GoodsCategory item;

    ItemClickListener(HomeFragment owner, GoodsCategory item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Opens the category list using the id and name of the item bound at construction.
        Navigator.openGoodsSeries(owner.activity, item.getTypeId(), item.getTypeName());
    }
}
