/*
 * A titleless confirm dialog: its layout supplies the message text and the cancel and confirm
 * views, and the dialog handles both clicks itself through onClick.
 */
package cn.mivemex.lsmall.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.mivemex.lsmall.R;

/**
 * A question with 取消 and 确定. Either button closes the dialog; 确定 then runs the confirm
 * listener.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

	private TextView content;
	private View.OnClickListener confirmListener;

	public ConfirmDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm);
		content = (TextView) findViewById(R.id.lv_dialog_exit_content);
		findViewById(R.id.lv_dialog_exit_cancle).setOnClickListener(this);
		findViewById(R.id.lv_dialog_exit_comfire).setOnClickListener(this);
	}

	public void setMessage(String message) {
		content.setText(message);
	}

	public void setOnConfirmListener(View.OnClickListener listener) {
		this.confirmListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Dismissal comes first, so the confirm listener runs after the dialog has closed and
		// cannot keep it open.
		dismiss();
		if (v.getId() == R.id.lv_dialog_exit_comfire && confirmListener != null)
			confirmListener.onClick(v);
	}
}
