package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

class HomeDetailRefreshListener implements RefreshListener {
	final HomeCommodityDetail activity;

	HomeDetailRefreshListener(HomeCommodityDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// A refresh calls loadComments, just as loading more does.
		activity.loadComments();
	}
}
