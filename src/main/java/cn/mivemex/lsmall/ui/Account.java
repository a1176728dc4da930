/*
 * Shows the account screen. After the base class's initViews, initAccountRows looks up each row
 * and the logout button, routes their clicks to this activity, and turns the title bar's right
 * image into a visible icon. onClick lets the base class handle every click first, then opens the
 * help page for the help row or the about page for the right image.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.util.Navigator;

public class Account extends baseActivity {
	
	private LinearLayout infoLayout, walletLayout, pointsLayout,
			orderLayout, collectLayout, couponLayout;
	private LinearLayout addressLayout, feedbackLayout, securityLayout,
			cacheLayout, inviteLayout, messageLayout;
	private LinearLayout helpLayout, versionLayout, aboutLayout;
	private Button logoutButton;

	/**
	 * Must run after setContentView and initViews, since it looks up views in activity_account and
	 * uses rightImage and setTitleText from the base class. The about row is looked up but gets no
	 * click listener here.
	 */
	private void initAccountRows() {
		infoLayout = (LinearLayout) findViewById(R.id.account_info);
		orderLayout = (LinearLayout) findViewById(R.id.account_order);
		couponLayout = (LinearLayout) findViewById(R.id.account_coupon);
		collectLayout = (LinearLayout) findViewById(R.id.account_collect);
		pointsLayout = (LinearLayout) findViewById(R.id.account_points);
		walletLayout = (LinearLayout) findViewById(R.id.account_wallet);

		feedbackLayout = (LinearLayout) findViewById(R.id.account_feedback);
		helpLayout = (LinearLayout) findViewById(R.id.account_help);
		addressLayout = (LinearLayout) findViewById(R.id.account_address);
		securityLayout = (LinearLayout) findViewById(R.id.account_safety);
		cacheLayout = (LinearLayout) findViewById(R.id.account_cache);
		messageLayout = (LinearLayout) findViewById(R.id.account_message);
		inviteLayout = (LinearLayout) findViewById(R.id.account_invite);
		versionLayout = (LinearLayout) findViewById(R.id.account_version);
		aboutLayout = (LinearLayout) findViewById(R.id.account_about);
		logoutButton = (Button) findViewById(R.id.account_logout);

		infoLayout.setOnClickListener(this);
		pointsLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		walletLayout.setOnClickListener(this);

		feedbackLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		securityLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		cacheLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		inviteLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);

		setTitleText("我的青禾");
		rightImage.setImageResource(R.drawable.account_logo_setting);
		rightImage.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		initViews();
		initAccountRows();
	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first; the switch below only adds the routing for this
		// screen.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.account_help:
			Navigator.openHelp(this);
			break;
		// top_right_image_btn is the settings icon set up in initAccountRows.
		case R.id.top_right_image_btn:
			Navigator.openAbout(this);
			break;
		// Every other registered row and the logout button reach this branch, so for them only
		// super.onClick acts.
		default:
			break;
		}
	}
}
