/*
 * Turns a long press on a message row into owner.confirmDelete for that position.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 长项点击确认
 */
class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener{
	
	final AccountMessage owner;
	
	MessageItemLongClickListener(AccountMessage owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		owner.confirmDelete(position);
		// Returning true consumes the long press, so no normal item click fires after it.
		return true;
	}

}
