package cn.mivemex.lsmall.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.mivemex.lsmall.R;

/**
 * Loading dialog: a spinner beside the message. Once setButtonText is called it is a tips
 * dialog instead: the title (when set), the message and one button. The button runs its
 * listener, if any, then closes the dialog.
 */
public class LoadingDialog extends Dialog implements View.OnClickListener {

	private View loadingBar;
	private TextView loadingText;
	private TextView tipsTitle;
	private TextView tipsContent;
	private View tipsLine;
	private Button tipsButton;
	private View.OnClickListener buttonListener;

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_loading);
		loadingBar = findViewById(R.id.loading_bar);
		loadingText = (TextView) findViewById(R.id.loading_text);
		tipsTitle = (TextView) findViewById(R.id.lv_dialog_tips_tittle);
		tipsContent = (TextView) findViewById(R.id.lv_dialog_tips_content);
		tipsLine = findViewById(R.id.lv_dialog_tips_line);
		tipsButton = (Button) findViewById(R.id.lv_dialog_tips_bt);
		tipsButton.setOnClickListener(this);
	}

	public void setMessage(String message) {
		loadingText.setText(message);
		tipsContent.setText(message);
	}

	public void setTitle(String title) {
		tipsTitle.setText(title);
		tipsTitle.setVisibility(TextUtils.isEmpty(title) || tipsContent.getVisibility() != View.VISIBLE
				? View.GONE : View.VISIBLE);
	}

	/** Turns the dialog into a tips dialog with this button text. */
	public void setButtonText(String text) {
		tipsButton.setText(text);
		loadingBar.setVisibility(View.GONE);
		loadingText.setVisibility(View.GONE);
		tipsContent.setVisibility(View.VISIBLE);
		tipsTitle.setVisibility(TextUtils.isEmpty(tipsTitle.getText()) ? View.GONE : View.VISIBLE);
		setButtonVisible(true);
	}

	public void setButtonVisible(boolean visible) {
		tipsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		tipsLine.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setOnButtonClickListener(View.OnClickListener listener) {
		this.buttonListener = listener;
	}

	public void setTouchOutsideCancel(boolean cancel) {
		setCanceledOnTouchOutside(cancel);
	}

	@Override
	public void onClick(View v) {
		if (buttonListener != null)
			buttonListener.onClick(v);
		dismiss();
	}
}
