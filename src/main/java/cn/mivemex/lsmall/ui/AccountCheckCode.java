/*
 * Runs a code lookup screen. onCreate sets up four input boxes and the result WebView, then
 * requests guide content through ApiClient. On submit, the four boxes are joined into one code and
 * sent to getGoodsByCode. showResult parses the JSON reply and either renders the returned HTML
 * description or shows the wrong-code view.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.util.Navigator;

public class AccountCheckCode extends baseActivity {
	
	private EditText codeInput1, codeInput2, codeInput3, codeInput4;
	private Button cancelButton, submitButton;
	private WebView htmlView;

	private void loadCaptcha() {
		ApiClient.getInstance(this).getGuideInformation(
				5, new CheckCodeCallback(this));
	}

	private void initCodeInputs() {
		initViews();
		setTitleText("防伪查询");
		submitButton = (Button) findViewById(R.id.account_check_code_submit);
		cancelButton = (Button) findViewById(R.id.account_check_code_cancel);
		codeInput1 = (EditText) findViewById(R.id.account_code1);
		codeInput2 = (EditText) findViewById(R.id.account_code2);
		codeInput3 = (EditText) findViewById(R.id.account_code3);
		codeInput4 = (EditText) findViewById(R.id.account_code4);
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * Only the joined string is checked, so a code is sent as long as any one box is non-empty.
	 */
	private void submitCheck() {
		if (TextUtils.isEmpty(getCaptchaText())) {
			showToast("防伪不能为空哦！~");
		} else {
			ApiClient.getInstance(this).getGoodsByCode(
					getCaptchaText(), new CheckCodeQueryCallback(this));
		}
	}

	/**
	 * Joins the boxes in order with no separator; for example "12", "34", "" and "56" give
	 * "123456".
	 */
	private String getCaptchaText() {
		return codeInput1.getText().toString()
				+ codeInput2.getText().toString()
				+ codeInput3.getText().toString()
				+ codeInput4.getText().toString();
	}

	protected void showResult(String responseString) {
		try {
			JSONObject object = new JSONObject(responseString);
			// A status of 1 leads to the description; any other status shows the server's message
			// as a toast and leaves the views unchanged.
			if (object.getInt("status") == 1) {
				String description = object.getJSONObject("data")
						.getString("description");
				if (TextUtils.isEmpty(description)) {
					htmlView.setVisibility(View.GONE);
					findViewById(R.id.check_code_wrong).setVisibility(View.VISIBLE);
				} else {
					Navigator.loadHtml(
							object.getJSONObject("data").getString(
									"description"), htmlView, this);
					htmlView.setWebViewClient(new CheckCodeWebClient(this));
				}
			} else {
				showToast(object.getString("message"));
			}
		} catch (JSONException e) {
			htmlView.setVisibility(View.GONE);
			findViewById(R.id.check_code_wrong).setVisibility(View.VISIBLE);
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.account_check_code_submit:
			submitCheck();
			break;
		case R.id.account_check_code_cancel:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_check_code);
		initCodeInputs();
		// htmlView must be found before any reply reaches showResult, which writes to it.
		htmlView = (WebView) findViewById(R.id.check_code_html);
		loadCaptcha();
	}
}
