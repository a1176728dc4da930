/*
 * On MainActivity's exit click, pops AppManager's whole stack and finishes each screen on it that
 * is not already finishing.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

import cn.mivemex.lsmall.app.AppManager;

class ExitConfirmListener implements View.OnClickListener {
	final MainActivity activity;

	ExitConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A click calls AppManager.exitApp with this activity.
		AppManager.getInstance().exitApp(activity);
	}
}
