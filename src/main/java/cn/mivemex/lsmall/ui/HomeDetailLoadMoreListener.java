package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

class HomeDetailLoadMoreListener implements OnLoadMoreListener {
	final HomeCommodityDetail activity;

	HomeDetailLoadMoreListener(HomeCommodityDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Loading more only calls loadComments and does not reset commentOffset here.
		activity.loadComments();
	}
}
