package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

class AddressWheelListener2 implements RefreshListener {
	final AccountAddress activity;

	AddressWheelListener2(AccountAddress activity) {
		this.activity = activity;
	}

	/**
	 * A finished scroll reloads addresses only when no load is already running.
	 */
	@Override
	public void onRefresh() {
		if (!activity.loading) {
			activity.loadAddresses("");
		}
	}
}
