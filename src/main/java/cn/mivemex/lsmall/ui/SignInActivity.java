/*
 * Shows a sign-in calendar for one month, a two-column reward grid, and buttons to sign in, show
 * the rules and fetch the exchange list. On creation it sets up the calendar, jumping to the month
 * in initialDate when that is set, then requests that month's sign-in records and the rules.
 * yearStr and monthStr start at the calendar's current month and are replaced when initialDate
 * applies. The rules text comes from the first entry of signInfos, with a fallback message.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.SignInAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.SignInfo;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.CustomGridView;
import cn.mivemex.lsmall.view.KCalendar;
import cn.mivemex.lsmall.view.LoadingDialog;

import java.util.List;

/**
 * 签到页面
 */
public class SignInActivity extends baseActivity {
	CustomGridView rewardGrid;
	SignInAdapter rewardAdapter;
	KCalendar calendar;
	TextView titleText, pointsText;
	/**
	 * Kept as strings and passed unchanged to getSignInList.
	 */
	private String monthStr, yearStr;
	private Button signButton;
	private Button exchangeButton;
	LoadingDialog loadingDialog;
	List prizes;
	/**
	 * Created on first use; later opens reuse it and do not update its message.
	 */
	private LoadingDialog rulesDialog;
	String initialDate = null;
	List signInfos;

	/**
	 * Package-private, so it can be called with any year and month, not only the pair set up at
	 * creation.
	 */
	void loadSignList(String year, String month) {
		ApiClient.getInstance(this).getSignInList(year, month,
				new SignInRecordCallback(this));
	}

	private void loadSignData() {
		loadSignList(yearStr, monthStr);
		loadSignRules();
	}

	private void loadSignRules() {
		ApiClient.getInstance(this).getSignInRules(new SignInRulesCallback(this));
	}


	private void setupViews() {
		initViews();
		titleView.setText("签到有礼");
		rightButton.setText("规则");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
		pointsText = (TextView) findViewById(R.id.pointsValue);
		signButton = (Button) findViewById(R.id.sign);
		signButton.setOnClickListener(this);
		rewardGrid = (CustomGridView) findViewById(R.id.rewardGrid);
		// Both spacings use the content margin dimension, cut from float pixels to int.
		rewardGrid.setHorizontalSpacing((int) getResources().getDimension(
				R.dimen.content_margin));
		rewardGrid.setVerticalSpacing((int) getResources().getDimension(
				R.dimen.content_margin));
		rewardGrid.setNumColumns(2);
		rewardGrid.setOnItemClickListener(new SignInItemClickListener(this));
		exchangeButton = (Button) findViewById(R.id.exchange);
		exchangeButton.setOnClickListener(this);
		
		calendar = (KCalendar) findViewById(R.id.popupwindow_calendar);
		titleText = (TextView) findViewById(R.id.time);
		// The header shows the year followed by 年 and the month followed by 月, using the
		// calendar's current values.
		titleText.setText(calendar.getCalendarYear() + "年"+ calendar.getCalendarMonth() + "月");
		monthStr = calendar.getCalendarMonth() + "";
		yearStr = calendar.getCalendarYear() + "";
		if (initialDate != null) {
			// initialDate must be three dash-separated parts: the year is the text before the
			// first dash, and the month is the text between the first and the last dash.
			int year = Integer.parseInt(initialDate.substring(0, initialDate
					.indexOf("-")));
			int month = Integer.parseInt(initialDate.substring(
					initialDate.indexOf("-") + 1, initialDate.lastIndexOf("-")));
			titleText.setText(year + "年"+ month + "月");
			calendar.showCalendarMonth(year, month);
			calendar.setCalendarDayBgColor(initialDate,
					R.drawable.mycalendar_date_focused);
			monthStr = month + "";
			yearStr = year + "";
		}
		// Each listener receives this activity; the previous and next buttons are wired separately
		// from the calendar's own date-change listener.
		calendar.setOnCalendarClickListener(new DateSelectListener(this));
		calendar.setOnCalendarDateChangedListener(new MonthChangeListener(this));
		((ImageButton) findViewById(R.id.nextMonth))
				.setOnClickListener(new CalendarNextListener(this));
		((ImageButton) findViewById(R.id.preMonth))
				.setOnClickListener(new CalendarPrevListener(this));
	}

	private void loadExchangeList() {
		ApiClient.getInstance(this).getExchangeList(
				new ExchangeListCallback(this));
	}

	private void showRulesDialog(){
		String message = "暂无可兑换信息！~";
		// signInfos must be non-null here. The first entry's rule is used only when that entry
		// exists and the rule is non-empty.
		if(signInfos.size() >= 1 && !TextUtils.isEmpty(((SignInfo)signInfos.get(0)).rule)){
			message = ((SignInfo)signInfos.get(0)).rule;
		}

		if(rulesDialog == null){
			// true is passed to the dialog factory here, where the exchange screen passes false,
			// and the button is relabelled for confirming.
			rulesDialog = Navigator.createLoadingDialog(this, message, true);
			rulesDialog.setButtonText("确定");
		}
		rulesDialog.show();
	}
	
	private void signIn(){
		ApiClient.getInstance(this).addSignIn(new SignInCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign);
		setupViews();
		// Runs after setupViews so that yearStr and monthStr are already set.
		loadSignData();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.top_right_btn:
			showRulesDialog();
			break;
		case R.id.sign:
			signIn();
			break;
		case R.id.exchange:
			// This only starts the request; what happens next is left to the callback given this
			// activity.
			loadExchangeList();
			break;
		default:
			break;
		}
	}
	
}
