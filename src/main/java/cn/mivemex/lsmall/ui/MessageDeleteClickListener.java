/*
 * Deletes the message at the position captured when this listener was built, not the row's current
 * position.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

/**
 * 点击事件处理
 */
class MessageDeleteClickListener implements View.OnClickListener{
	
	final AccountMessage owner;
	private final int position;
	MessageDeleteClickListener(AccountMessage owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.deleteMessage(position);
	}

}
