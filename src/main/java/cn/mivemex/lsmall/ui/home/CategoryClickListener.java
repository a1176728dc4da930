/*
 * Opens the goods series for one category when its view is clicked, passing the category's type id
 * and type name, with the home fragment's activity as context.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.bean.GoodsCategory;
import cn.mivemex.lsmall.util.Navigator;

class CategoryClickListener implements View.OnClickListener {
    final HomeFragment owner;
    private final GoodsCategory goodsSection;

    CategoryClickListener(HomeFragment fragment, GoodsCategory category) {
        super();
        owner = fragment;
        goodsSection = category;
    }

    @Override
    public void onClick(View v) {
        Navigator.openGoodsSeries(owner.activity, goodsSection.getTypeId(), goodsSection.getTypeName());
    }
}
