/*
 * When the sign-in calendar changes month, this sets the title to that year and month and asks the
 * activity to load that month's sign-in records, passing both numbers as strings.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnMonthChangedListener;

class MonthChangeListener implements OnMonthChangedListener {
    final SignInActivity activity;

    MonthChangeListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChanged(int yearSelect, int monthSelect) {
        activity.titleText.setText(yearSelect + "年" + monthSelect + "月");
        activity.loadSignList(yearSelect + "", monthSelect + "");
    }
}
