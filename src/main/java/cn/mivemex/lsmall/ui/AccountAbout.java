/*
 * Shows the about page with a title and one button. Pressing that button asks the UpdateManager
 * singleton to check for an update, passing true as the second argument.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.UpdateManager;

public class AccountAbout extends baseActivity {
	
	private Button logoutButton;
	
	/**
	 * Calls initViews itself, so onCreate must set the content view first.
	 */
	private void initAboutViews() {
		initViews();
		setTitleText("关于");
		logoutButton = (Button) findViewById(R.id.account_about_logout);
		logoutButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_about);
		initAboutViews();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.account_about_logout:
			UpdateManager.getInstance().checkUpdate(this,true);
			break;
		default:
			break;
		}
	}
}
