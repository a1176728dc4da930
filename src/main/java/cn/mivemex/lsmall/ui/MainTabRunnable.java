/*
 * Switches the main screen's tab by replaying a click on the home tab for index 0 or on the user
 * tab for index 3; any other index does nothing.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.R;

class MainTabRunnable implements Runnable {
	final MainActivity.MainBroadReceiver receiver;
	private final int tabIndex;

	MainTabRunnable(MainActivity.MainBroadReceiver receiver, int tabIndex) {
		this.receiver = receiver;
		this.tabIndex = tabIndex;
	}

	@Override
	public void run() {
		if (this.tabIndex == 0) {
			receiver.activity.onClick(receiver.activity.findViewById(R.id.main_tab_home));
		}
		if (this.tabIndex == 3) {
			receiver.activity.onClick(receiver.activity.findViewById(R.id.main_tab_user));
		}
	}
}
