/*
 * Runs after the splash delay: on first launch it builds the guide pager in place, otherwise it
 * opens the main screen and finishes the splash so Back does not return to it.
 */
package cn.mivemex.lsmall.app;

import cn.mivemex.lsmall.util.Navigator;

class DelayedStartTask implements Runnable {
    final AppStart activity;
    private final boolean firstLaunch;

    DelayedStartTask(AppStart activity, boolean firstLaunch) {
        this.activity = activity;
        this.firstLaunch = firstLaunch;
    }

    @Override
    public void run() {
        if (firstLaunch) {
            activity.initViewPager();
        } else {
            Navigator.toMainActivity(activity);
            activity.finish();
        }
    }
}
