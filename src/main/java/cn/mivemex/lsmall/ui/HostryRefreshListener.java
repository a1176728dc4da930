/*
 * Pull-to-refresh on the history list calls the same loadHistory as load-more, and does nothing
 * while owner.loading is set.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

/**
 * 历史记录下拉刷新
 */
class HostryRefreshListener implements RefreshListener{
	
	final AccountHostry owner;
	
	HostryRefreshListener(AccountHostry owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		if (!owner.loading) {
			owner.loadHistory();
		}
	}
}
