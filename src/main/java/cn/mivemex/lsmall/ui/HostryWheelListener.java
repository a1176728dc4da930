package cn.mivemex.lsmall.ui;

import cn.mivemex.wheel.widget.WheelListener;

/**
 * 历史记录滚轮
 */
class HostryWheelListener implements WheelListener{
	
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
