/*
 * Resets the sport map screen to its start state. It restores both button labels, zeroes the
 * activity's counters, stops the step service and clears the shared step count.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

import cn.mivemex.lsmall.sports.StepCounter;

class SportResetListener implements View.OnClickListener {
    final SportMapActivity activity;

    SportResetListener(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.leftButton.setText("返回");
        activity.rightButton.setText("开始");
        activity.stepCount = 0;
        activity.speed = 0.0;
        activity.distanceMeters = 0;
        activity.elapsedMillis = 0;
        // accumulatedTime and StepCounter.steps are static, so clearing them affects every
        // activity instance.
        SportMapActivity.accumulatedTime = 0;
        activity.kcal = 0;
        activity.stopService(activity.stepServiceIntent);
        StepCounter.steps = 0;
    }
}
