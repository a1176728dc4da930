/*
 * Click handler on the main screen that starts a phone call to a fixed customer service number
 * through Navigator.callPhone.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

import cn.mivemex.lsmall.util.Navigator;

class CustomerServiceClickListener implements View.OnClickListener {
	final MainActivity activity;

	CustomerServiceClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Navigator.callPhone(activity, "4000000000");
	}
}
