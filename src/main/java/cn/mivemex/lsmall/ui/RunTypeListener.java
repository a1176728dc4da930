/*
 * Sets sportType to 0 and starts counting on the sport map; WalkTypeListener does the same with 1.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class RunTypeListener implements View.OnClickListener {
    final SportMapActivity activity;

    RunTypeListener(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sportType = 0;
        activity.startCounting();
    }
}
