/*
 * Lets the user change the password. The submit button goes through onClick, which runs
 * validateInput and calls submit only when it passes. submit shows a loading dialog, created on
 * first use, and sends the old and new passwords with a PasswordChangeCallback. The confirmation
 * field is checked only on the device and is never sent.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.view.LoadingDialog;

public class AccountMoidifyPasswrod extends baseActivity {

	private Button submitButton;
	private EditText oldPassword;
	private EditText newPassword;
	private EditText confirmPassword;
	LoadingDialog progressDialog;

	private void initPasswordViews() {
		oldPassword = (EditText) findViewById(R.id.account_input_old);
		newPassword = (EditText) findViewById(R.id.account_input_new);
		confirmPassword = (EditText) findViewById(R.id.account_input_againnew);
		submitButton = (Button) findViewById(R.id.account_submitbutton);

		setTitleText("修改密码");
		submitButton.setOnClickListener(this);
	}

	private void submit() {
		// The dialog is created once and reused by later submissions.
		if (progressDialog == null) {
			createProgressDialog();
		}

		progressDialog.show();
		ApiClient.getInstance(this).modifyPassword(
				oldPassword.getText().toString(),
				newPassword.getText().toString(),
				new PasswordChangeCallback(this));
	}

	private void createProgressDialog() {
		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage("正在提交，请稍带...");

	}

	/**
	 * Checks run in order, and only the first failure shows a toast: any empty field, then new
	 * differing from the confirmation, then new equal to old. For example, old "a", new "b",
	 * confirm "c" fails on the mismatch, while old "a", new "a", confirm "a" fails as the same
	 * password.
	 */
	private boolean validateInput() {
		if (TextUtils.isEmpty(oldPassword.getText())
				|| TextUtils.isEmpty(newPassword.getText())
				|| TextUtils.isEmpty(confirmPassword.getText())) {

			showToast("密码不能为空");

		} else if (!newPassword.getText().toString()
				.equals(confirmPassword.getText().toString())) {
			showToast("两次密码不一样");
		} else if (newPassword.getText().toString()
				.equals(oldPassword.getText().toString())) {
			showToast("新密码和旧密码不能相同");
		} else {
			return true;
		}

		return false;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.account_submitbutton:
			if (validateInput()) {
				submit();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account_modify_password);
		initViews();
		initPasswordViews();
	}

}
