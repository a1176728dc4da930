package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.ResetListener;

class HomeDetailRefreshListener implements ResetListener {
	final HomeCommodityDetail activity;

	HomeDetailRefreshListener(HomeCommodityDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onReset() {
		// A reset calls loadComments, just as a refresh does.
		activity.loadComments();
	}
}
