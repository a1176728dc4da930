package cn.mivemex.lsmall.view;

/**
 * KCalendar moved to another month (1-12).
 */
public interface OnMonthChangedListener {
	void onMonthChanged(int year, int month);
}
