package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

class HomeDetailLoadListener implements RefreshListener {
	final HomeCommodityDetail activity;

	HomeDetailLoadListener(HomeCommodityDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// A refresh only calls loadComments and does not reset commentOffset here.
		activity.loadComments();
	}
}
