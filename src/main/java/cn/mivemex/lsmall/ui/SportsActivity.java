/*
 * The sports home screen. It builds six fragment tabs through TabSwitcher, each keyed by a string
 * tag, and attaches a left sliding menu whose SportsTabFragment can select tabs by tag through
 * switchTab. The back key always asks for confirmation, and the top-right image button puts the
 * history tab's fragment into delete mode.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.libs.slidingmenu.lib.SlidingMenu;
import cn.mivemex.lsmall.ui.home.SportRecordFragment;
import cn.mivemex.lsmall.ui.home.SportWeekFragment;
import cn.mivemex.lsmall.ui.home.SportsTabFragment;
import cn.mivemex.lsmall.ui.home.StepFragment;
import cn.mivemex.lsmall.ui.home.StepsKcalsChartFragment;
import cn.mivemex.lsmall.ui.home.WeightFragment;
import cn.mivemex.lsmall.ui.home.PersonalInfoFragment;
import cn.mivemex.lsmall.util.DimenUtils;
import cn.mivemex.lsmall.view.ConfirmDialog;
import cn.mivemex.lsmall.view.TabSwitcher;

/**
 * 运动首页
 */
public class SportsActivity extends baseActivity {


	/**
	 * onClick uses this to look up the history fragment by its tag.
	 */
	TabSwitcher tabManager;
	private TabHost tabHost;
	private SlidingMenu slidingMenu;
	ConfirmDialog exitDialog;

	/**
	 * Tag strings here are the keys that switchTab and tabManager.getFragment depend on; renaming
	 * one means renaming every caller.
	 */
	private void initTabs() {
		TabHost.TabSpec tabSpec;
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabManager = new TabSwitcher(this, tabHost, R.id.realtabcontent);

		tabSpec = tabHost
				.newTabSpec("sports_step_count")
				.setIndicator("sports_step_count");
		tabManager.addTab(tabSpec, StepFragment.class, null);

		tabSpec = tabHost
				.newTabSpec("sports_analysis")
				.setIndicator("sports_analysis");
		tabManager.addTab(tabSpec, StepsKcalsChartFragment.class, null);

		tabSpec = tabHost
				.newTabSpec("sports_history")
				.setIndicator("sports_history");
		tabManager.addTab(tabSpec, SportRecordFragment.class, null);
		
		tabSpec = tabHost
				.newTabSpec("sports_into")
				.setIndicator("sports_into");
		tabManager.addTab(tabSpec, WeightFragment.class, null);
		
		tabSpec = tabHost
				.newTabSpec("sports_personal")
				.setIndicator("sports_into");
		tabManager.addTab(tabSpec, PersonalInfoFragment.class, null);

		tabSpec = tabHost
				.newTabSpec("sports_target")
				.setIndicator("sports_target");
		tabManager.addTab(tabSpec, SportWeekFragment.class, null);

		// Opens on the first tab added, the step counter.
		tabHost.setCurrentTab(0);
		initViews();
		titleView.setText("爱瘦GPS计步");
		backButton.setImageResource(R.drawable.icon_menu_btn);
		initSlidingMenu();
	}

	/**
	 * Uses the same layout for the menu and the secondary menu, then places SportsTabFragment into
	 * shc_menu_frame.
	 */
	private void initSlidingMenu() {
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setBehindOffsetRes(R.dimen.sliding_menu_offset);
		slidingMenu.setFadeDegree(0.35f);
		int behindWidth = DimenUtils.getDimensionPixels(this, R.dimen.sliding_menu_behid_width);
		slidingMenu.setBehindWidth(behindWidth);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.fragment_shc_menu);
		slidingMenu.setSecondaryMenu(R.layout.fragment_shc_menu);

		getSupportFragmentManager().beginTransaction().replace(R.id.shc_menu_frame, new SportsTabFragment()).commit();
	}

	/**
	 * The toggle closes the open menu, then the tab is selected by tag.
	 */
	public void switchTab(String tag) {
		slidingMenu.toggle();
		tabHost.setCurrentTabByTag(tag);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back always opens the exit confirm instead of leaving. The dialog is reused, and its
		// listener is replaced each time.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (exitDialog == null) {
				exitDialog = new ConfirmDialog(this);
			}
			exitDialog.setMessage("正在计步中,确定退出？");
			exitDialog.setOnConfirmListener(new SportsExitConfirmListener(this));
			exitDialog.show();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.top_back_btn:
			slidingMenu.toggle();
			break;
		case R.id.top_right_image_btn:
			// The history tab's fragment is switched to delete mode. The right image is then
			// swapped for a 完成 button whose listener receives that fragment.
			SportRecordFragment fragment = (SportRecordFragment) tabManager
					.getFragment("sports_history");
			fragment.enableDeleting();
			rightImage.setVisibility(View.GONE);
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText("完成");
			rightButton.setOnClickListener(new RecordsDoneClickListener(this,
					fragment));
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initTabs looks up the tab host.
		setContentView(R.layout.activity_sports);
		initTabs();
	}
}
