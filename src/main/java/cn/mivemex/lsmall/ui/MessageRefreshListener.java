/*
 * Pulling the message list to refresh calls owner.loadMessages.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

/**
 * 重置加载
 *
 */
class MessageRefreshListener implements RefreshListener{
	
	final AccountMessage owner;
	
	MessageRefreshListener(AccountMessage owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.loadMessages();
		
	}

}
