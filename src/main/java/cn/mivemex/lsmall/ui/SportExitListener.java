/*
 * Exit handler for the sport map: it stops and saves the current session, then finishes the
 * activity.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class SportExitListener implements View.OnClickListener {
    final SportMapActivity activity;

    SportExitListener(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopAndSave();
        activity.finish();
    }
}
