/*
 * Registers an account from a phone number, a password and an SMS verification code. The send-code
 * button requests an SMS. The register button checks the code, then the phone format, then empty
 * fields and the network, then shows a loading dialog and sends the request.
 * handleRegisterResponse parses the JSON reply; status 1 with a parsable user stores that user
 * globally, marks the app logged in, returns RESULT_OK and closes the screen.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.UserInfo;
import cn.mivemex.lsmall.util.AppVersionUtils;
import cn.mivemex.lsmall.util.ToastUtil;
import cn.mivemex.lsmall.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class Regist extends baseActivity {

	private EditText phoneInput;
	private EditText passwordInput;
	private Button registerButton;
	private EditText codeInput;

	/**
	 * Read from the code field on every register tap and sent along with the credentials.
	 */
	private String verifyCode;
	/**
	 * Created on first use and reused for both the code request and registration; its message is
	 * replaced before each show.
	 */
	LoadingDialog progressDialog;
	long countdownElapsed;

	private void doRegister(String username, String pwd) {
		if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
			if (!ApiClient.isNetworkConnected(this)) {
				ToastUtil.showToast(this, "请检查您的网络配置！~ ");
				return;
			}
			if (progressDialog == null) {
				createProgressDialog();
			}
			progressDialog.setMessage("正在注册中，请稍后...");
			progressDialog.show();
			ApiClient.getInstance(this).register(verifyCode, username, pwd,
					new RegisterCallback(this));

		} else {
			ToastUtil.showToast(this, "账号和密码不能为空！");
		}
	}

	private void setupViews() {
		setTitleText("注册");
		phoneInput = (EditText) findViewById(R.id.et_phone);
		passwordInput = (EditText) findViewById(R.id.edt_pass_word);
		registerButton = (Button) findViewById(R.id.btn_register);
		codeInput = (EditText) findViewById(R.id.et_validate);
		codeButton = (Button) findViewById(R.id.btn_send_code);
		codeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}

	Button codeButton;
	/**
	 * Sixty seconds, expressed in milliseconds.
	 */
	long countdownMillis = 60 * 1000;

	private void requestCode() {
		if (progressDialog == null)
			createProgressDialog();
		progressDialog.setMessage("正在获取验证码，请稍后...");
		progressDialog.show();
		// The phone text is sent as typed; the format check in onClick applies only to the
		// register button.
		ApiClient.getInstance(this).sendRegisterSms(
				phoneInput.getText().toString(), new VerifyCodeCallback(this));

	}

	private void createProgressDialog() {
		progressDialog = new LoadingDialog(this);
		// Non-cancelable, so the user cannot dismiss it while a request is running. Its default
		// message is overwritten before each show.
		progressDialog.setCancelable(false);
		progressDialog.setMessage("正在注册中,请稍候...");
		progressDialog.setButtonVisible(false);
	}

	protected void handleRegisterResponse(String response) {
		// An empty or null body counts as failure.
		if (TextUtils.isEmpty(response)) {
			ToastUtil.showToast(this, "注册失败");
		} else {
			try {
				JSONObject obj = new JSONObject(response);
				int status = obj.getInt("status");
				// The server message is shown whatever the status is.
				showToast(obj.getString("message"));
				if (status == 1) {
					AppApplication.currentUser = UserInfo.parse(obj);
					// If UserInfo.parse returns null, the screen stays open even though the status
					// was 1.
					if (AppApplication.currentUser != null) {
						AppApplication.loggedIn = true;
						setResult(RESULT_OK);
						finish();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	protected void startCountdown() {
		// Posting to the button's queue runs the countdown task on the UI thread.
		codeButton.post(new CountdownTask(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
		setupViews();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_send_code:
			requestCode();
			break;
		case R.id.btn_register:
			// Checks run in order: code present, then phone format, then non-empty fields inside
			// doRegister; the trimmed phone number is used as the username.
			verifyCode = codeInput.getText().toString();
			if(TextUtils.isEmpty(verifyCode)){
				showToast("请先获取验证码");
			}else if (!AppVersionUtils
					.isMobileNumber(phoneInput.getText().toString())) {
				showToast("请输入正确的手机号码！~");
			} else {
				doRegister(phoneInput.getText().toString().trim(), passwordInput
						.getText().toString().trim());
			}
			break;
		default:
			break;
		}
	}
}
