package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

/**
 * 历史记录滚轮
 */
class HostryWheelListener implements RefreshListener{
	
	final AccountHostry owner;
	
	HostryWheelListener(AccountHostry owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		if (!owner.loading) {
			owner.loadHistory();
		}
	}
}
