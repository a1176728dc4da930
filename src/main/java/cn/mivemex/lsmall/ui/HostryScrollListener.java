package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

/**
 * 历史记录滚动监听
 */
class HostryScrollListener implements OnLoadMoreListener{
	
	final AccountHostry owner;

	HostryScrollListener(AccountHostry owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		if (!owner.loading) {
			owner.loadHistory();
		}
	}

}
