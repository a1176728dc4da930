package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

/**
 * 刷新重新加载
 */
class MessageRetryListener implements RefreshListener{
	
	final AccountMessage owner;
	
	MessageRetryListener(AccountMessage owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.loadMessages();
	}

}
