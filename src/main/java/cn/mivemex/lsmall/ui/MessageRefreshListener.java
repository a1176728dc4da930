package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.ResetListener;

/**
 * 重置加载
 *
 */
class MessageRefreshListener implements ResetListener{
	
	final AccountMessage owner;
	
	MessageRefreshListener(AccountMessage owner) {
		this.owner = owner;
	}

	@Override
	public void onReset() {
		owner.loadMessages();
		
	}

}
