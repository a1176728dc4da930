package cn.mivemex.lsmall.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.mivemex.lsmall.R;

/**
 * Passes the location result to MainTabRunnable one second later, posted on the home tab view.
 * "loaction" defaults to 0.
 */
public class MainActivity$MainBroadReceiver extends BroadcastReceiver {
	final MainActivity activity;

	public MainActivity$MainBroadReceiver(MainActivity a) {
		activity = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("cn.mivemex.lsmall.updateLaction")) {// 定位服务返回定位信息
			int res = intent.getIntExtra("loaction", 0);
			activity.findViewById(R.id.main_tab_home).postDelayed(
					new MainTabRunnable(this, res), 1000);
		}
	}
}
