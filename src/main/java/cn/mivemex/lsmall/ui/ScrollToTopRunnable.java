/*
 * Runnable that scrolls the commodity detail ScrollView fully to its top when run.
 */
package cn.mivemex.lsmall.ui;

import android.widget.ScrollView;

class ScrollToTopRunnable implements Runnable {
	final HomeCommodityDetail activity;

	ScrollToTopRunnable(HomeCommodityDetail activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
}
