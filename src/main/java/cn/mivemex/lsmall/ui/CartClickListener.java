package cn.mivemex.lsmall.ui;

import android.view.View;

import cn.mivemex.lsmall.app.AppManager;

class CartClickListener implements View.OnClickListener {
	final MainActivity activity;

	CartClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A click calls AppManager.exitApp with this activity.
		AppManager.getInstance().exitApp(activity);
	}
}
