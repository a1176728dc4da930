/*
 * Asks for more addresses at the end of the list by calling loadAddresses with an empty string,
 * and does nothing while owner.loading is set.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

/**
 * 地址加载更多
 *
 */
class AddressLoadMoreListener implements OnLoadMoreListener{
	
	final AccountAddress owner;

	AddressLoadMoreListener(AccountAddress owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		if (!owner.loading) {
			owner.loadAddresses("");
		}
	}
	
}
