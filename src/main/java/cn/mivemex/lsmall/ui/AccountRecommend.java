/*
 * Collects a complaint or suggestion. A RecommendTextWatcher watches the input, which sits beside
 * the word-count view, and a RecommendClearListener handles the clear control. The top-right 提交
 * button sends the text through addFeedback with a RecommendSubmitCallback.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;

public class AccountRecommend extends baseActivity {

	TextView wordCountText;
	EditText feedbackInput;

	private void initFeedbackViews() {

		setTitleText("投诉建议");

		feedbackInput = (EditText) findViewById(R.id.recommend_input);
		wordCountText = (TextView) findViewById(R.id.recommend_inputnumber);

		feedbackInput.addTextChangedListener(new RecommendTextWatcher(this));
		findViewById(R.id.recommend_cleartext).setOnClickListener(
				new RecommendClearListener(this));

		rightButton.setText("提交");
		rightButton.setVisibility(View.VISIBLE);
		// The title-bar button is shown here and routed to this activity's onClick, which submits
		// on top_right_btn.
		rightButton.setOnClickListener(this);

	}

	/**
	 * Sends the text as it stands; this method does not check for empty input.
	 */
	private void submitFeedback() {

		ApiClient.getInstance(this).addFeedback(
				feedbackInput.getText().toString(),
				new RecommendSubmitCallback(this));

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.top_right_btn:

			submitFeedback();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_recommend);
		initViews();
		initFeedbackViews();
	}

}
