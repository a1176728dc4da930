/*
 * Click handler that moves the SignInActivity's calendar back by one month.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class CalendarPrevListener implements View.OnClickListener {
    final SignInActivity activity;

    CalendarPrevListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.calendar.showPreviousMonth();
    }
}
