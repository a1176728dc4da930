/*
 * Confirms leaving the sports screen by dismissing the exit dialog, stopping step tracking on the
 * fragment registered under sports_step_count, and then finishing the activity.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

import cn.mivemex.lsmall.ui.home.StepFragment;

class SportsExitConfirmListener implements View.OnClickListener {
    final SportsActivity activity;

    SportsExitConfirmListener(SportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        StepFragment stepFragment = (StepFragment)activity.tabManager.getFragment("sports_step_count");
        // If the tab manager held no StepFragment under that tag, the cast or this call would
        // throw before finish runs.
        stepFragment.stopTracking();
        activity.finish();
    }
}
