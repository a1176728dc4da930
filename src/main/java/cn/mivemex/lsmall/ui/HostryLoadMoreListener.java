/*
 * Loads more history when the list reaches its end, and is skipped while owner.loading is set.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

/**
 * 历史记录加载更多
 */
class HostryLoadMoreListener implements OnLoadMoreListener{
	
	final AccountHostry owner;

	HostryLoadMoreListener(AccountHostry owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		if (!owner.loading) {
			owner.loadHistory();
		}
	}

}
