/*
 * Ends delete mode on the sport records page. It tells the record fragment to stop deleting, hides
 * the text button in the header and shows the image button with the add icon again.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.ui.home.SportRecordFragment;

class RecordsDoneClickListener implements View.OnClickListener {
    final SportsActivity activity;
    private final SportRecordFragment recordFragment;

    RecordsDoneClickListener(SportsActivity activity, SportRecordFragment recordFragment) {
        this.activity = activity;
        this.recordFragment = recordFragment;
    }

    @Override
    public void onClick(View v) {
        recordFragment.disableDeleting();
        activity.rightButton.setVisibility(View.GONE);
        activity.rightImage.setVisibility(View.VISIBLE);
        activity.rightImage.setImageResource(R.drawable.btn_add);
    }
}
