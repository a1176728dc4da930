/*
 * Click handler that moves the SignInActivity's calendar forward by one month.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class CalendarNextListener implements View.OnClickListener {
    final SignInActivity activity;

    CalendarNextListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.calendar.showNextMonth();
    }
}
