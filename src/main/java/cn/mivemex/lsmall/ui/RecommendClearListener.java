/*
 * Click handler that empties the feedback input on the recommend screen.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class RecommendClearListener implements View.OnClickListener {
	final AccountRecommend activity;

	RecommendClearListener(AccountRecommend activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.feedbackInput.setText("");
	}
}
