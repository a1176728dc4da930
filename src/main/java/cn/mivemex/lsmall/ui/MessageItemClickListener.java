package cn.mivemex.lsmall.ui;

import android.view.View;

/**
 * 点击事件处理
 */
class MessageItemClickListener implements View.OnClickListener{
	
	final AccountMessage owner;
	private final int position;
	MessageItemClickListener(AccountMessage owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.deleteMessage(position);
	}

}
