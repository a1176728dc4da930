/*
 * Exercises the app's custom views and dialogs inside a bare Activity: the pull-to-refresh list,
 * the month calendar, the wheel, the city picker popup and three dialogs. Each listener appends a
 * tag to the shared calls list. Every test ends by comparing that list's text, so the order of
 * listener calls is checked as well as their presence. Touches are synthetic MotionEvents fed
 * straight to the views, and positions are converted from dp with the display density.
 */
package cn.mivemex.lsmall.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import cn.mivemex.lsmall.R;
import cn.mivemex.wheel.widget.OnWheelChangedListener;
import cn.mivemex.wheel.widget.WheelView;
import cn.mivemex.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetsTest {

	private Activity activity;
	/**
	 * Shared log of listener calls; each test runs on a new instance, so the log starts empty.
	 */
	private final List<String> calls = new ArrayList<String>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private View.OnClickListener record(final String name) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				calls.add(name);
			}
		};
	}

	private static MotionEvent touch(int action, float y) {
		// x is fixed at 10, and both times and the meta state are 0.
		return MotionEvent.obtain(0, 0, action, 10, y, 0);
	}

	@Test
	public void refreshListHasOneHeaderRowAndCallsItsListeners() {
		RefleshListView list = new RefleshListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		list.setRefleshHeadVisibility();
		list.setOnRefreshListener(new RefreshListener() {
			public void onRefresh() {
				calls.add("refresh");
			}
		});
		list.setOnLoadMoreListener(new OnLoadMoreListener() {
			public void onLoadMore() {
				calls.add("more");
			}
		});
		activity.setContentView(list);
		// Runs pending main-thread work so the list gets laid out.
		shadowOf(Looper.getMainLooper()).idle();
		// Position 0 is the header row, so the first item sits at position 1.
		assertEquals("a", list.getItemAtPosition(1));

		// Three times 60 dp in pixels (180 px at density 1): the pull distance used here.
		float pull = 3 * 60 * activity.getResources().getDisplayMetrics().density;
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10 + pull));
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10 + pull));
		// After the pull and release, one idle scroll state leaves exactly one refresh report.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("[refresh]", calls.toString());

		list.stopRefresh();
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Two idle calls give only one load-more report; no second one comes until stopLoadMore
		// ends the first.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("[refresh, more]", calls.toString());

		// Once loading has ended, the next idle state loads more again.
		list.stopLoadMore();
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("[refresh, more, more]", calls.toString());
	}

	@Test
	public void calendarFlipsMonthsKeepsMarksAndReportsTaps() {
		KCalendar calendar = new KCalendar(activity);
		calendar.setOnCalendarDateChangedListener(new OnMonthChangedListener() {
			public void onMonthChanged(int year, int month) {
				calls.add(year + "/" + month);
			}
		});
		calendar.setOnCalendarClickListener(new OnDateSelectedListener() {
			public void onDateSelected(int year, int month, String day) {
				calls.add(day);
			}
		});
		// Months here run from 1 to 12, while the Date below takes the year minus 1900 and a
		// zero-based month, so both refer to the same month. This call itself reports no month
		// change, since calls starts with the next-month flip.
		calendar.showCalendarMonth(2014, 12);
		calendar.markSignedDay(new Date(2014 - 1900, 11, 24), 0);
		calendar.showNextMonth();
		assertEquals(2015, calendar.getCalendarYear());
		assertEquals(1, calendar.getCurrentMonth());
		calendar.showPreviousMonth();
		// Going back shows the marked day with the mark drawable, compared by constant state.
		assertSame(activity.getDrawable(R.drawable.lv_calendar_bg_tag).getConstantState(),
				calendar.findViewWithTag("2014-12-24").getBackground().getConstantState());

		// Tags are year-month-day without zero padding. The tap reports that string and adds no
		// month change.
		calendar.findViewWithTag("2015-1-3").performClick();
		assertEquals("[2015/1, 2014/12, 2015-1-3]", calls.toString());
	}

	@Test
	public void wheelReportsTheRowADragEndsOn() {
		WheelView wheel = new WheelView(activity);
		new FrameLayout(activity).addView(wheel);
		wheel.setViewAdapter(new ArrayWheelAdapter(activity, new String[] { "a", "b", "c", "d" }));
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView w, int oldValue, int newValue) {
				calls.add(oldValue + ">" + newValue);
			}
		});
		// 36 dp per row, in pixels; the drag moves two rows up.
		float row = 36 * activity.getResources().getDisplayMetrics().density;
		wheel.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 300));
		wheel.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 300 - 2 * row));
		wheel.onTouchEvent(touch(MotionEvent.ACTION_UP, 300 - 2 * row));
		wheel.setCurrentItem(2);
		assertEquals(2, wheel.getCurrentItem());
		// There is only one report: the drag and setCurrentItem(2) together change the item once,
		// from 0 to 2.
		assertEquals("[0>2]", calls.toString());
	}

	@Test
	public void cityPickerReturnsTheProvinceCityAndDistrictPicked() {
		CityPickerPopup picker = new CityPickerPopup(activity);
		picker.setOnConfirmListener(record("confirm"));
		View content = picker.getContentView();
		// The default picks give this combined text before any wheel turns.
		assertEquals("广东广州天河区", picker.getAddressText());
		((WheelView) content.findViewById(R.id.wheelOne)).setCurrentItem(3);
		((WheelView) content.findViewById(R.id.wheelTwo)).setCurrentItem(1);
		((WheelView) content.findViewById(R.id.wheelThree)).setCurrentItem(1);
		// Confirming stores the three wheels' picks and calls the listener.
		content.findViewById(R.id.confirmBtn).performClick();
		assertEquals("浙江", picker.getProvince());
		assertEquals("宁波", picker.getCity());
		assertEquals("江北区", picker.getSelectedArea());
		assertEquals("[confirm]", calls.toString());

		CityPickerPopup time = new CityPickerPopup(activity, "时间", "time.json", 3);
		((WheelView) time.getContentView().findViewById(R.id.wheelOne)).setCurrentItem(364);
		// Row 364 is the 365th row of the first wheel. The full text puts a space after each of
		// the three wheels' parts.
		assertEquals("12月31日 00 00 ", time.getFullAddress());
	}

	@Test
	public void dialogButtonsRunTheirListenersAndClose() {
		LoadingDialog tips = new LoadingDialog(activity);
		tips.setMessage("m");
		tips.setButtonText("确定");
		tips.setOnButtonClickListener(record("tips"));
		tips.show();
		// The button runs its listener, and then the dialog closes.
		tips.findViewById(R.id.lv_dialog_tips_bt).performClick();
		assertFalse(tips.isShowing());

		ConfirmDialog confirm = new ConfirmDialog(activity);
		confirm.setOnConfirmListener(record("confirm"));
		confirm.show();
		// Cancel closes the dialog without calling the listener, so "confirm" appears in calls
		// only once.
		confirm.findViewById(R.id.lv_dialog_exit_cancle).performClick();
		assertFalse(confirm.isShowing());
		confirm.show();
		confirm.findViewById(R.id.lv_dialog_exit_comfire).performClick();
		assertFalse(confirm.isShowing());

		ActionDialog action = new ActionDialog(activity);
		action.setSecondButtonListener(record("second"));
		action.show();
		assertTrue(action.isShowing());
		// This button runs the listener set through setSecondButtonListener.
		action.findViewById(R.id.lv_dialog_select_bt1).performClick();
		assertFalse(action.isShowing());
		assertEquals("[tips, confirm, second]", calls.toString());
	}
}
