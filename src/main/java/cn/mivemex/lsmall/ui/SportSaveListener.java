/*
 * Stops and saves the current sport session, then relabels the left and right buttons for the
 * finished state.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class SportSaveListener implements View.OnClickListener {
    final SportMapActivity activity;

    SportSaveListener(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopAndSave();
        activity.leftButton.setText("返回");
        activity.rightButton.setText("分享");
    }
}
