/*
 * Hosts the app's main screen. It builds four TabHost tabs through TabSwitcher, a right-side
 * sliding menu, an exit confirmation on back, a location broadcast receiver and a startup update
 * check. currentTab tracks the selected tab button: onClick and showUserTab clear it, switch the
 * TabHost by tag and select the new button. The receiver registered in onCreate is unregistered in
 * onDestroy. On a location broadcast, it posts a MainTabRunnable one second later with the tab
 * index from the intent.
 */
package cn.mivemex.lsmall.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.app.UpdateManager;
import cn.mivemex.lsmall.libs.slidingmenu.lib.SlidingMenu;
import cn.mivemex.lsmall.ui.home.DaRenFragment;
import cn.mivemex.lsmall.ui.home.HomeFragment;
import cn.mivemex.lsmall.ui.home.StatsFragment;
import cn.mivemex.lsmall.ui.home.TabFragment;
import cn.mivemex.lsmall.util.DimenUtils;
import cn.mivemex.lsmall.view.ConfirmDialog;
import cn.mivemex.lsmall.view.TabSwitcher;

public class MainActivity extends baseActivity {
	private LinearLayout homeTab;
	private LinearLayout cartTab;
	private LinearLayout userTab;
	private LinearLayout caseTab;
	private TabHost tabHost;
	private TabSwitcher tabManager;

	/**
	 * Selected tab button. initTabs sets it to homeTab, so onClick and showUserTab can always
	 * clear it.
	 */
	private View currentTab;
	private SlidingMenu slidingMenu;
	private ConfirmDialog exitDialog;
	private BroadcastReceiver receiver;

	private void checkUpdate() {
		UpdateManager.getInstance().checkUpdate(this, false);
	}

	/**
	 * 注册接收定位服务返回的定位信息
	 */
	private void registerLocationReceiver() {
		receiver = new MainBroadReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		// onReceive compares the action against this same string, so the two must match.
		intentFilter.addAction("cn.mivemex.lsmall.updateLaction");// 定位服务定位完成广播
		registerReceiver(receiver, intentFilter);
	}

	private void initTabs() {
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabManager = new TabSwitcher(this, tabHost, R.id.real_tab_content);
		// onClick and showUserTab switch tabs by these tags. The tabs are, in order, HomeFragment,
		// DaRenFragment, StatsFragment and MainFragment.
		tabManager.addTab(tabHost.newTabSpec("my_home_fragment").setIndicator(
				"my_home_fragment"), HomeFragment.class, null);
		tabManager.addTab(tabHost.newTabSpec("my_case_fragment").setIndicator(
				"my_case_fragment"), DaRenFragment.class, null);
		tabManager.addTab(tabHost.newTabSpec("my_cart_fragment").setIndicator(
				"my_cart_fragment"), StatsFragment.class, null);
		tabManager.addTab(tabHost.newTabSpec("my_user_fragment").setIndicator(
				"my_user_fragment"), MainFragment.class, null);

		homeTab = (LinearLayout) findViewById(R.id.main_tab_home);
		caseTab = (LinearLayout) findViewById(R.id.main_tab_daren);
		cartTab = (LinearLayout) findViewById(R.id.main_tab_cart);
		userTab = (LinearLayout) findViewById(R.id.main_tab_user);
		homeTab.setOnClickListener(this);
		caseTab.setOnClickListener(this);
		cartTab.setOnClickListener(this);
		userTab.setOnClickListener(this);
		findViewById(R.id.main_tab_customer_service).setOnClickListener(
				new CustomerServiceClickListener(this));

		// Starting on index 0 with homeTab selected keeps the TabHost and the buttons in step.
		tabHost.setCurrentTab(0);
		homeTab.setSelected(true);
		currentTab = homeTab;

		initSlidingMenu();

	}

	private void initSlidingMenu() {
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.RIGHT);
		// TOUCHMODE_NONE disables opening the menu by swiping, so only code can open it.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.setRightBehindWidth(DimenUtils.getDimensionPixels(
				MainActivity.this, R.dimen.main_tab_dialog_margin));
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.menu_home);
		// Both menus use the same layout, and TabFragment then fills menu_frame_home.
		slidingMenu.setSecondaryMenu(R.layout.menu_home);
		getSupportFragmentManager().beginTransaction().replace(
				R.id.menu_frame_home, new TabFragment()).commit();
	}

	private void initExitDialog() {
		exitDialog = new ConfirmDialog(MainActivity.this);
		exitDialog.setOnConfirmListener(new ExitConfirmListener(this));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result;
		// A back key press always shows the exit dialog and consumes the event, so back never
		// closes the screen directly. The dialog is built on first use, and all other key events
		// go to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (exitDialog == null) {
				initExitDialog();
			}
			exitDialog.show();

			result = true;
		} else {
			result = super.dispatchKeyEvent(event);
		}

		return result;
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	/**
	 * 切换截面
	 */
	public void showUserTab() {
		// Same steps as the user case in onClick, but without refreshing the fragment.
		currentTab.setSelected(false);
		tabHost.setCurrentTabByTag("my_user_fragment");
		userTab.setSelected(true);
		currentTab = userTab;
	}

	@Override
	public void onClick(View v) {
		currentTab.setSelected(false);// 去掉原来截面的选择状态
		switch (v.getId()) {
		case R.id.main_tab_home:
			tabHost.setCurrentTabByTag("my_home_fragment");
			homeTab.setSelected(true);
			currentTab = homeTab;
			break;
		case R.id.main_tab_daren:
			tabHost.setCurrentTabByTag("my_case_fragment");
			caseTab.setSelected(true);
			currentTab = caseTab;
			break;
		case R.id.main_tab_cart:
			// The stats fragment is refreshed before it is shown. A null fragment is skipped, and
			// any exception is ignored so the tab switch still happens.
			try {
				StatsFragment statsFragment = (StatsFragment) tabManager
						.getFragment("my_cart_fragment");
				if (statsFragment != null) {
					statsFragment.refresh();
				}
			} catch (Exception e) {
			}
			tabHost.setCurrentTabByTag("my_cart_fragment");
			cartTab.setSelected(true);
			currentTab = cartTab;
			break;

		case R.id.main_tab_user:
			// The user fragment is refreshed only for logged-in users; guests just switch tabs.
			if (AppApplication.loggedIn) {
				MainFragment mainFragment = (MainFragment) tabManager
						.getFragment("my_user_fragment");
				if (mainFragment != null) {
					mainFragment.refresh();
				}
			}
			tabHost.setCurrentTabByTag("my_user_fragment");
			userTab.setSelected(true);
			currentTab = userTab;
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab);
		initTabs();
		registerLocationReceiver();
		checkUpdate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerLocationReceiver in onCreate.
		unregisterReceiver(receiver);
	}

	/**
	 * Holds the activity explicitly, so it can post to that activity's home tab view.
	 */
	public static class MainBroadReceiver extends BroadcastReceiver {
		final MainActivity activity;

		public MainBroadReceiver(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("cn.mivemex.lsmall.updateLaction")) {// 定位服务返回定位信息
				// The tab index defaults to 0 when the extra is missing, and the runnable is
				// posted with a one-second delay.
				int tabIndex = intent.getIntExtra("loaction", 0);
				activity.findViewById(R.id.main_tab_home).postDelayed(
						new MainTabRunnable(this, tabIndex), 1000);
			}
		}
	}
}
