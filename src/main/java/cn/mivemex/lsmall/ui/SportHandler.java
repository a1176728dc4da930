/*
 * Main-thread handler woken by StepPollThread. Each message recomputes distance, derives calories
 * and speed, recomputes steps and refreshes the views.
 */
package cn.mivemex.lsmall.ui;

import android.os.Handler;
import android.os.Message;

class SportHandler extends Handler {
    final SportMapActivity activity;

    SportHandler(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.computeDistance();
        // Zero time or distance sets both values to 0, which also avoids dividing by zero.
        // Otherwise kcal is kcalFactor times kilometres, e.g. a factor of 60 and 2500 m gives 150.
        if (activity.elapsedMillis == 0 || activity.distanceMeters == 0) {
            activity.kcal = 0;
            activity.speed = 0.0;
        } else {
            activity.kcal = (int) (activity.kcalFactor * activity.distanceMeters * 0.001);
            activity.speed = 1000 * activity.distanceMeters
                    / activity.elapsedMillis;
        }
        activity.computeSteps();
        activity.refreshViews();
    }
}
