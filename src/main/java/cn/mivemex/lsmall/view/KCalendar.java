/*
 * Builds a fixed grid of TextViews once in the constructor and afterwards only repaints it.
 * showCalendarMonth retags, renumbers and recolours all 42 cells for a month, and every setter
 * that changes marks or backgrounds calls it again for the month on screen. Next and previous go
 * through showMonth, which also notifies the month listener; a direct showCalendarMonth call does
 * not. Each cell's tag holds its date key, which onClick splits to report the date.
 */
package cn.mivemex.lsmall.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.bean.SignRecord;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month grid, Sunday first: a row of weekday names over six weeks, with the neighbouring months'
 * days around the shown month. Months are 1-12 and dates are keyed "y-M-d". Marks and day
 * backgrounds are kept by date, so they come back when their month is shown again. A tap on a
 * cell reports that cell's date.
 */
public class KCalendar extends LinearLayout implements View.OnClickListener {

	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };

	private int calendarYear;
	private int calendarMonth;
	/**
	 * 6 rows of 7 fit any month: a 31-day month starting on Saturday fills grid positions 6 to 36,
	 * within the 42.
	 */
	private final TextView[] cells = new TextView[42];
	private final Map marks = new HashMap();
	private final Map dayBgColors = new HashMap();
	private OnDateSelectedListener dateSelectedListener;
	private OnMonthChangedListener monthChangedListener;

	public KCalendar(Context context) {
		this(context, null);
	}

	public KCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// The weekday row is added before the 42 day cells, so it sits on top, and its cells get
		// no click listener.
		LinearLayout row = newRow(context);
		for (String w : WEEK)
			row.addView(newCell(context, w), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		for (int r = 0; r < 6; r++) {
			row = newRow(context);
			for (int c = 0; c < 7; c++) {
				TextView cell = newCell(context, "");
				cell.setOnClickListener(this);
				cells[r * 7 + c] = cell;
				row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
		}
		Calendar today = Calendar.getInstance();
		showCalendarMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
	}

	private LinearLayout newRow(Context context) {
		LinearLayout row = new LinearLayout(context);
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return row;
	}

	private TextView newCell(Context context, String text) {
		TextView cell = new TextView(context);
		cell.setGravity(Gravity.CENTER);
		// 36dp converted to pixels; the cast truncates, so a density of 1.33 gives 47.88, stored
		// as 47.
		cell.setMinHeight((int) (36 * context.getResources().getDisplayMetrics().density));
		cell.setText(text);
		return cell;
	}

	private static String key(Calendar c) {
		// MONTH is 0-based, hence +1; there is no zero padding, so the month and day appear as 3
		// rather than 03.
		return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
	}

	/** "2015-03-07" and "2015-3-7" give the same key. */
	private static String key(String date) {
		String[] p = date.trim().split("-");
		// parseInt drops leading zeros; fewer than three parts, or parts that are not digits,
		// throw.
		return Integer.parseInt(p[0]) + "-" + Integer.parseInt(p[1]) + "-" + Integer.parseInt(p[2]);
	}

	public void showCalendarMonth(int year, int month) {
		calendarYear = year;
		calendarMonth = month;
		Calendar day = Calendar.getInstance();
		// clear() drops the current time of day, so only the date fields set next count.
		day.clear();
		day.set(year, month - 1, 1);
		// Steps back to the Sunday on or before the 1st: DAY_OF_WEEK runs from SUNDAY=1 to
		// SATURDAY=7, so a month starting on Wednesday (4) goes back 3 days.
		day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
		for (TextView cell : cells) {
			String key = key(day);
			boolean inMonth = day.get(Calendar.MONTH) + 1 == month;
			cell.setTag(key);
			cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
			cell.setTextColor(inMonth ? Color.BLACK : Color.GRAY);
			// A day background overrides a mark on the same date; with neither, the default day
			// drawable is used.
			Integer bg = (Integer) dayBgColors.get(key);
			if (bg == null)
				bg = (Integer) marks.get(key);
			cell.setBackgroundResource(bg == null ? R.drawable.lv_calendar_day_bg : bg.intValue());
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	private void showMonth(int year, int month) {
		showCalendarMonth(year, month);
		if (monthChangedListener != null)
			monthChangedListener.onMonthChanged(year, month);
	}

	public void showNextMonth() {
		// Wraps December to January of the next year, so year y month 12 becomes year y+1 month 1.
		if (calendarMonth == 12)
			showMonth(calendarYear + 1, 1);
		else
			showMonth(calendarYear, calendarMonth + 1);
	}

	public void showPreviousMonth() {
		if (calendarMonth == 1)
			showMonth(calendarYear - 1, 12);
		else
			showMonth(calendarYear, calendarMonth - 1);
	}

	public int getCalendarYear() {
		return calendarYear;
	}

	public int getCalendarMonth() {
		return calendarMonth;
	}

	/** The month on screen, as getCalendarMonth. */
	public int getCurrentMonth() {
		return calendarMonth;
	}

	/** Gives the day "y-M-d" this background until refreshSelection. */
	public void setCalendarDayBgColor(String date, int drawable) {
		dayBgColors.put(key(date), Integer.valueOf(drawable));
		showCalendarMonth(calendarYear, calendarMonth);
	}

	/** Clears the day backgrounds set by setCalendarDayBgColor. */
	public void refreshSelection() {
		dayBgColors.clear();
		showCalendarMonth(calendarYear, calendarMonth);
	}

	/** Marks the day with the drawable markId; 0 is the plain sign-in mark. */
	public void markSignedDay(Date date, int markId) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Marking the same day again replaces its earlier drawable.
		marks.put(key(c), Integer.valueOf(markId == 0 ? R.drawable.lv_calendar_bg_tag : markId));
		showCalendarMonth(calendarYear, calendarMonth);
	}

	/** Marks the day of each record's addTime (epoch seconds). */
	public void markSignedDays(List<SignRecord> records, int markId) {
		for (SignRecord record : records)
			markSignedDay(new Date(Long.parseLong(record.addTime) * 1000), markId);
	}

	public void setOnCalendarClickListener(OnDateSelectedListener listener) {
		this.dateSelectedListener = listener;
	}

	public void setOnCalendarDateChangedListener(OnMonthChangedListener listener) {
		this.monthChangedListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (dateSelectedListener == null)
			return;
		String date = (String) v.getTag();
		String[] p = date.split("-");
		// The month comes from the key, so a grey cell from a neighbouring month reports that
		// month, not the one on screen.
		dateSelectedListener.onDateSelected(Integer.parseInt(p[0]), Integer.parseInt(p[1]), date);
	}
}
