package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

class HomeDetailLoadListener implements OnLoadMoreListener {
	final HomeCommodityDetail activity;

	HomeDetailLoadListener(HomeCommodityDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// A refresh only calls loadComments and does not reset commentOffset here.
		activity.loadComments();
	}
}
