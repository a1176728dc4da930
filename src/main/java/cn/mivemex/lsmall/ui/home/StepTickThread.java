package cn.mivemex.lsmall.ui.home;

import android.os.Message;

import cn.mivemex.lsmall.sports.StepCounter;
import cn.mivemex.lsmall.sports.StepService;

/**
 * Polls every 300 ms until interrupted, which the fragment does when it is destroyed.
 */
class StepTickThread extends Thread {
    final StepFragment owner;

    StepTickThread(StepFragment stepFragment) {
        super();
        owner = stepFragment;
    }

    @Override
    public void run() {
        super.run();
        int lastStep = 0;
        while (true) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }

            // Updates only while StepService runs for this screen's session (startTime is cleared when
            // it ends), so a paused session, or the map screen's, does not advance it.
            if (StepService.isRunning && StepFragment.startTime != 0L) {
                Message msg = new Message();
                if (lastStep != StepCounter.steps) {
                    lastStep = StepCounter.steps;
                }
                if (StepFragment.startTime != System.currentTimeMillis()) {
                    // elapsedMillis = now + accumulatedTime - startTime. With 5000 ms carried and
                    // a start 2000 ms ago, this gives 7000. It is written on this thread and read
                    // by StepUpdateHandler.
                    owner.elapsedMillis = (System.currentTimeMillis() +
                            StepFragment.accumulatedTime) -
                            StepFragment.startTime;
                }

                // View updates go through the handler because views may only be touched on the UI
                // thread.
                owner.uiHandler.sendMessage(msg);
            }

        }

    }
}
