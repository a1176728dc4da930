/*
 * Lets the user edit the nickname. onCreate fills the input from AppApplication.currentUser and
 * loads the avatar through ApiClient's query when an icon address exists. The top-right 完成 button
 * calls saveNickname, which sends the text with a UserInfoSaveCallback.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;

public class AccountUserInfo extends baseActivity {

	EditText nicknameInput;
	private ImageView avatarView;

	private void saveNickname() {
		// Empty input only shows a toast. A text of only spaces is not empty, so " " is sent.
		if (TextUtils.isEmpty(nicknameInput.getText().toString())) {
			showToast("请先输入内容！~");
		} else {
			ApiClient.getInstance(this).modifyNickname(
					nicknameInput.getText().toString(),
					new UserInfoSaveCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.top_right_btn:

			saveNickname();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_userinfo);
		initViews();
		nicknameInput = (EditText) findViewById(R.id.account_input);
		avatarView = (ImageView) findViewById(R.id.account_imgs);
		setTitleText("我的信息");

		// A null or empty nickname leaves the input as the layout defines it.
		if (!TextUtils.isEmpty(AppApplication.currentUser.nickname)) {
			nicknameInput
					.setText(AppApplication.currentUser.nickname);
		}

		rightButton.setText("完成");

		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
		if (!TextUtils
				.isEmpty(AppApplication.currentUser.icon)) {
			// If the address is empty, the view keeps whatever image the layout gives it.
			ApiClient
					.getInstance(this)
					.query
					.id(avatarView)
					.image(AppApplication.currentUser.icon,
							true, true);
		}
	}

}
