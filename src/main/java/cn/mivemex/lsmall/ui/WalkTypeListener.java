/*
 * Sets sportType to 1 and starts counting on the sport map; RunTypeListener does the same with 0.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class WalkTypeListener implements View.OnClickListener {
    final SportMapActivity activity;

    WalkTypeListener(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sportType = 1;
        activity.startCounting();
    }
}
