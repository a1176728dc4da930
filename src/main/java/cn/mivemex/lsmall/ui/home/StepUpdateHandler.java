/*
 * On each tick message from StepTickThread, recomputes the live session's distance, calories,
 * speed and steps and shows them added to today's totals.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Handler;
import android.os.Message;

class StepUpdateHandler extends Handler {
    final StepFragment owner;

    StepUpdateHandler(StepFragment stepFragment) {
        super();
        owner = stepFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        owner.computeDistance();
        // Zero elapsed time or zero distance gives zero calories and speed and avoids a division
        // by zero.
        if (owner.elapsedMillis == 0L || owner.distance == 0.0) {
            owner.extraKcals = 0;
            owner.speed = 0.0;
        } else {
            // 按距离计算卡路里
            owner.extraKcals = (int) (owner.durationFactor * owner.distance * 0.001);

            owner.speed = owner.distance * 1000 / owner.elapsedMillis;
        }
        owner.computeExtraSteps();
        owner.stepsText.setText((owner.todaySteps + owner.extraSteps) + "");
        owner.kcalText.setText((owner.todayKcals + owner.extraKcals) + "");

        long elapsedMinutes = owner.elapsedMillis / 60000L;

        // For example, 50 minutes today plus 11 elapsed show 1 hour and 1 minute.
        owner.hoursText.setText(((elapsedMinutes + owner.todayMinutes) / 60L) + "");
        owner.minutesText.setText(((elapsedMinutes + owner.todayMinutes) % 60L) + "");
    }
}
