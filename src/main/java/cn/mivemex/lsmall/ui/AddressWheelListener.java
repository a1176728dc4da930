package cn.mivemex.lsmall.ui;

import cn.mivemex.wheel.widget.WheelScrollListener;

/**
 * 地址滚轮监听
 *
 */
class AddressWheelListener implements WheelScrollListener{
	
	final AccountAddress owner;

	AddressWheelListener(AccountAddress owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollingFinished() {
		if (!owner.loading) {
			owner.loadAddresses("");
		}
	}
	
}
