/*
 * Watches the feedback input and, after each edit, shows in wordCountText how many of its 300
 * characters remain.
 */
package cn.mivemex.lsmall.ui;

import android.text.Editable;
import android.text.TextWatcher;

class RecommendTextWatcher implements TextWatcher {
	final AccountRecommend activity;

	RecommendTextWatcher(AccountRecommend activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String str = s.toString();
		// At 300 characters or more, only a warning toast appears and the counter is not updated;
		// e.g. 120 characters show 180.
		if (str.length() >= 300) {
			activity.showToast("你已超出字数 了！~");
			return;
		}
		int remaining = 300 - activity.feedbackInput.getText().toString().length();
		activity.wordCountText.setText(remaining + "");
	}
}
