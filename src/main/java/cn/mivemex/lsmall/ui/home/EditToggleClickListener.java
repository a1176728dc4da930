/*
 * Switches the personal-info page between read-only and editable on each click, using the button's
 * own label as the state: 完成 locks and shows 编辑, 编辑 unlocks and shows 完成, and any other label does
 * nothing.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;
import android.widget.TextView;

class EditToggleClickListener implements View.OnClickListener {

    private final TextView toggleView;
    final PersonalInfoFragment owner;
    EditToggleClickListener(PersonalInfoFragment fragment, TextView saveButton) {
        owner = fragment;
        toggleView = saveButton;
    }

    @Override
    public void onClick(View v) {
        if (toggleView.getText().equals("完成")) {
            owner.lockFields();
            toggleView.setText("编辑");
        } else if (toggleView.getText().equals("编辑")) {
            owner.unlockFields();
            toggleView.setText("完成");
        }
    }
}
