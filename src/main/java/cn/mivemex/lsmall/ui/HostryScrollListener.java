package cn.mivemex.lsmall.ui;

import cn.mivemex.wheel.widget.WheelScrollListener;

/**
 * 历史记录滚动监听
 */
class HostryScrollListener implements WheelScrollListener{
	
	final AccountHostry owner;

	HostryScrollListener(AccountHostry owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollingFinished() {
		if (!owner.loading) {
			owner.loadHistory();
		}
	}

}
