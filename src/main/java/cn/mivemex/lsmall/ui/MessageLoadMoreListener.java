/*
 * Calls loadMessages on every load-more event, with no loading check in this listener.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

/**
 * 加载更多
 */
class MessageLoadMoreListener implements OnLoadMoreListener{
	
	final AccountMessage owner;
	
	MessageLoadMoreListener(AccountMessage owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.loadMessages();
	}

}
