/*
 * Selects one spec on the commodity detail screen: every child of specContainer is deselected, the
 * clicked spec view is marked selected, and the price text and current spec id follow that spec.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;
import android.widget.TextView;

import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.bean.SpecList;

class SpecClickListener implements View.OnClickListener {
	final HomeCommodityDetail activity;
	private final TextView specView;
	private final CommodityDetail commodity;

	SpecClickListener(HomeCommodityDetail activity, TextView specView, CommodityDetail commodity) {
		this.activity = activity;
		this.specView = specView;
		this.commodity = commodity;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < activity.specContainer.getChildCount(); i++) {
			activity.specContainer.getChildAt(i).setSelected(false);
		}
		specView.setSelected(true);

		// The clicked view's id serves as the index into listSpec, so each spec view's id must
		// equal its spec's position.
		int index = v.getId();
		activity.priceText.setText(String.valueOf(activity.priceSymbol) + ((SpecList) commodity.listSpec.get(index)).amount);
		activity.detail.currentSpecId = ((SpecList) commodity.listSpec.get(index)).specId;
	}
}
