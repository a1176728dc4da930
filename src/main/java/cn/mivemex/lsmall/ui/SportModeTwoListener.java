package cn.mivemex.lsmall.ui;

import android.view.View;

/**
 * Starts counting in sport mode 1.
 */
class SportModeTwoListener implements View.OnClickListener {
    final SportMapActivity activity;

    SportModeTwoListener(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The mode is set before startCounting runs.
        activity.sportType = 1;
        activity.startCounting();
    }
}
