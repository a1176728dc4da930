/*
 * Background poller for the sport map. Every 300 ms, while StepService reports it is running, it
 * updates the activity's elapsedMillis and posts an empty message to the activity's handler, which
 * does the UI work.
 */
package cn.mivemex.lsmall.ui;

import android.os.Message;

import cn.mivemex.lsmall.sports.StepCounter;
import cn.mivemex.lsmall.sports.StepService;

class StepPollThread extends Thread {
    final SportMapActivity activity;

    StepPollThread(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        int curStep = 0;
        // Runs until interrupted, which the activity does when it is destroyed.
        while (true) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupt during the sleep is the only way out of the loop.
                return;
            }
            if (StepService.isRunning) {
                Message msg = new Message();
                if (curStep != StepCounter.steps) {
                    curStep = StepCounter.steps;
                }

                if (SportMapActivity.startTime != System.currentTimeMillis()) {
                    // Elapsed time is the time banked earlier plus the time since the current
                    // start, e.g. 60000 banked and a start 5000 ms ago gives 65000.
                    activity.elapsedMillis = SportMapActivity.accumulatedTime
                            + System.currentTimeMillis() - SportMapActivity.startTime;
                }
                activity.handler.sendMessage(msg);
            }
        }
    }
}
