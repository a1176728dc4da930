package cn.mivemex.lsmall.view;

/**
 * Tap on a KCalendar cell: the cell's year and month (1-12) and its date as "y-M-d".
 */
public interface OnDateSelectedListener {
	void onDateSelected(int year, int month, String day);
}
