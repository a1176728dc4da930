/*
 * Reacts to a day tapped in the sign-in calendar. A day from the previous or next month pages the
 * calendar there. A day in the shown month refreshes the selection and stores the tapped date
 * string in initialDate.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnDateSelectedListener;

class DateSelectListener implements OnDateSelectedListener {
    final SignInActivity activity;

    DateSelectListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int year, int month, String selectDay) {
        // middle part of the "-" separated date
        String monthText = selectDay.substring(selectDay.indexOf("-") + 1,
                selectDay.lastIndexOf("-"));
        // The -11 cases cover the year boundary. With month 1 shown, tapping month 12 gives 1 - 12
        // = -11 and pages back. With month 12 shown, tapping month 1 gives 1 - 12 = -11 in the
        // second test and pages forward.
        int cellMonth = Integer.parseInt(monthText);
        if (activity.calendar.getCurrentMonth() - cellMonth == 1
                || activity.calendar.getCurrentMonth() - cellMonth == -11) {
            activity.calendar.showPreviousMonth();
        } else if (cellMonth - activity.calendar.getCurrentMonth() == 1
                || cellMonth - activity.calendar.getCurrentMonth() == -11) {
            activity.calendar.showNextMonth();
        } else {
            activity.calendar.refreshSelection();
            activity.initialDate = selectDay;
        }
    }
}
