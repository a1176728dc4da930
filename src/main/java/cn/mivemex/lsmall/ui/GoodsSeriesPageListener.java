/*
 * Keeps the goods series tab buttons in step with the ViewPager: when a page is selected, only the
 * button at that index is marked selected.
 */
package cn.mivemex.lsmall.ui;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import cn.mivemex.lsmall.R;

class GoodsSeriesPageListener implements ViewPager.OnPageChangeListener {
	final GoodsSeriesActivity activity;

	GoodsSeriesPageListener(GoodsSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		for (int index = 0; index < activity.tabButtons.size(); index++) {
			if (index != position) {
				((Button) activity.tabButtons.get(index)).setSelected(false);
			} else {
				((Button) activity.tabButtons.get(index)).setSelected(true);
			}
		}
		// The button at index 1 gets a fixed solid background colour while its page is shown and
		// goes back to the tab_bg drawable otherwise; other buttons rely on the selected state
		// alone.
		if (position == 1) {
			((Button) activity.tabButtons.get(position)).setBackgroundColor(0xff1dcc67);
		} else {
			((Button) activity.tabButtons.get(1)).setBackgroundResource(R.drawable.tab_bg);
		}
	}
}
