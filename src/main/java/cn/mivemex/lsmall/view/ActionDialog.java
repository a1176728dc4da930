/*
 * A titleless dialog with one message and three buttons, whose text and listeners are set by
 * position through the setters. The dialog itself listens to all three buttons. onClick finds the
 * tapped one, runs its listener if one is set, and then dismisses.
 */
package cn.mivemex.lsmall.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.mivemex.lsmall.R;

/**
 * A message with three buttons. A button runs its listener, then closes the dialog.
 */
public class ActionDialog extends Dialog implements View.OnClickListener {

	private TextView message;
	private Button[] buttons = new Button[3];
	/**
	 * Slot i holds the listener for buttons[i]; a null slot leaves that button only closing the
	 * dialog.
	 */
	private View.OnClickListener[] listeners = new View.OnClickListener[3];

	public ActionDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_action);
		message = (TextView) findViewById(R.id.lv_dialog_select_tittle);
		buttons[0] = (Button) findViewById(R.id.lv_dialog_select_bt);
		buttons[1] = (Button) findViewById(R.id.lv_dialog_select_bt1);
		buttons[2] = (Button) findViewById(R.id.lv_dialog_select_bt2);
		for (Button b : buttons)
			b.setOnClickListener(this);
	}

	public void setMessage(String text) {
		message.setText(text);
	}

	public void setFirstButtonText(String text) {
		buttons[0].setText(text);
	}

	public void setSecondButtonText(String text) {
		buttons[1].setText(text);
	}

	public void setThirdButtonText(String text) {
		buttons[2].setText(text);
	}

	public void setFirstButtonListener(View.OnClickListener listener) {
		listeners[0] = listener;
	}

	public void setSecondButtonListener(View.OnClickListener listener) {
		listeners[1] = listener;
	}

	public void setThirdButtonListener(View.OnClickListener listener) {
		listeners[2] = listener;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < buttons.length; i++) {
			if (v == buttons[i] && listeners[i] != null)
				listeners[i].onClick(v);
		}
		// Runs after the listener and outside the check, so the dialog closes even when no
		// listener was set for the tapped button.
		dismiss();
	}
}
