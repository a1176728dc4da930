/*
 * Click handler whose type picks the target for the activity's order: 0 opens the pay type screen,
 * 1 opens the order extra screen, and other values do nothing.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

import cn.mivemex.lsmall.util.Navigator;

class OrderDetailClickListener implements View.OnClickListener {
	final AccountOrderDetial activity;
	private int type;

	public OrderDetailClickListener(AccountOrderDetial activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		switch (type) {
		case 0:
			Navigator.openPayType(activity, activity.order);
			break;
		case 1:
			Navigator.openOrderExtra(activity, activity.order);
			break;
		default:
			break;
		}
	}
}
