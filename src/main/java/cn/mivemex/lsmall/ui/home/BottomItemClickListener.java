/*
 * Opens the commodity detail screen for one bottom link, passing the Bottom's goods id as a string
 * and using the TabFragment's activity as the context.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.bean.Bottom;
import cn.mivemex.lsmall.util.Navigator;

class BottomItemClickListener implements View.OnClickListener {

	BottomItemClickListener(TabFragment tabfragment, Bottom b) {
		tabFragment = tabfragment;
		bottom = b;
	}

	@Override
	public void onClick(View view) {
		Navigator.openCommodityDetailById(tabFragment.activity,
				String.valueOf(bottom.getGoodsId()));
	}

	final TabFragment tabFragment;
	private final Bottom bottom;
}
