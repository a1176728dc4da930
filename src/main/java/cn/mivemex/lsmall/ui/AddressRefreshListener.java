package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

class AddressRefreshListener implements RefreshListener {
	final AccountAddress activity;

	AddressRefreshListener(AccountAddress activity) {
		this.activity = activity;
	}

	/**
	 * A pull on the header reloads addresses only when no load is already running.
	 */
	@Override
	public void onRefresh() {
		if (!activity.loading) {
			activity.loadAddresses("");
		}
	}
}
