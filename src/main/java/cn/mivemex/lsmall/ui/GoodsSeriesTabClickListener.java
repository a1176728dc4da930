/*
 * Click handler bound to one tab button; it moves the goods series pager to the page index it was
 * created with.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class GoodsSeriesTabClickListener implements View.OnClickListener {
	final GoodsSeriesActivity activity;
	private int index;

	public GoodsSeriesTabClickListener(GoodsSeriesActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		activity.pager.setCurrentItem(index);
	}
}
