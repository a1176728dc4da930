package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

/**
 * 刷新重新加载
 */
class MessageRetryListener implements OnLoadMoreListener{
	
	final AccountMessage owner;
	
	MessageRetryListener(AccountMessage owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.loadMessages();
	}

}
