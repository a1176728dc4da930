package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

/**
 * 地址滚轮监听
 *
 */
class AddressWheelListener implements OnLoadMoreListener{
	
	final AccountAddress owner;

	AddressWheelListener(AccountAddress owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		if (!owner.loading) {
			owner.loadAddresses("");
		}
	}
	
}
