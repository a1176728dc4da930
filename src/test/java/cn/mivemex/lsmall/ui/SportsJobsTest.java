/*
 * Drives the sports hub and map screens end to end under Robolectric, using a simulated
 * accelerometer and a test server reached through the app's API client. Each test signs in, seeds
 * sessions or weights through the client, and opens screens by clicking through from the home
 * screen. It then checks the shown texts and what the server holds. Screens start and stop
 * StepService only by intent, so runServices() acts as the host: it must run after every start,
 * pause or leave, before walk() sends steps. Server reads block, with waitUntil polling until a
 * reply arrives.
 */
package cn.mivemex.lsmall.ui;

import static cn.mivemex.lsmall.TestSupport.later;
import static cn.mivemex.lsmall.TestSupport.text;
import static cn.mivemex.lsmall.TestSupport.texts;
import static cn.mivemex.lsmall.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.View;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.TestSupport;
import cn.mivemex.lsmall.sports.StepService;

/** The sports and health jobs: the hub, step count, map session, records, input, info, targets, charts. */
@RunWith(RobolectricTestRunner.class)
public class SportsJobsTest {
	/**
	 * Shadow of the application's sensor manager, used to register the accelerometer and push
	 * events to every listener registered on it.
	 */
	private ShadowSensorManager sensors;
	private Sensor accelerometer;
	/**
	 * The one StepService built from a start intent, or null while none runs, so repeated start
	 * intents never build a second.
	 */
	private ServiceController<StepService> service;
	/**
	 * Kept so a test can pause, stop and destroy the hub itself.
	 */
	private ActivityController<SportsActivity> hubController;
	/**
	 * Event timestamp in nanoseconds; it is a field so it keeps rising across walk() calls within
	 * one test.
	 */
	private long time;

	@Before
	public void setUp() throws Exception {
		TestSupport.freshStart();
		sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		// A fresh accelerometer is added for each test, so the step events from walk() reach
		// whatever listener the screens or StepService register on it.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
	}

	/** The host starts and stops StepService as the screens ask. */
	private void runServices() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Drains every queued start intent. Starts are handled before stops, so a start and a stop
		// in the same batch end with no service.
		for (Intent i; (i = app.getNextStartedService()) != null;) {
			if (service == null) {
				service = Robolectric.buildService(StepService.class, i).create();
			}
		}
		for (Intent i; (i = app.getNextStoppedService()) != null;) {
			if (service != null) {
				service.destroy();
				service = null;
			}
		}
	}

	/** Walks k steps: one accelerometer swing each, an event every 20 ms. */
	private void walk(int k) {
		// Each step is 25 events, which is 500 ms of sensor time and one full sine period. Then 10
		// flat events at rest follow; for example, walk(2) sends 60 events.
		for (int i = 0; i < k * 25 + 10; i++) {
			time += 20000000L;
			// z swings between 5.81 and 13.81 around gravity, while x and y stay fixed.
			double z = i < k * 25 ? 9.81 + 4 * Math.sin(2 * Math.PI * i / 25) : 9.81;
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] { 0.3f, 0.2f, (float) z }).setTimestamp(time).build());
		}
	}

	private SportsActivity openHub() {
		TestSupport.signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The account entry may appear only after the home screen loads, so the click waits for
		// it.
		waitUntil(() -> main.findViewById(R.id.ll_account_2) != null);
		main.findViewById(R.id.ll_account_2).performClick();
		// The hub is built from the very intent the home screen started, so whatever that intent
		// carries reaches the screen.
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(SportsActivity.class.getName(), open.getComponent().getClassName());
		hubController = Robolectric.buildActivity(SportsActivity.class, open).setup();
		return hubController.get();
	}

	@Test
	public void hubOpensFromHomeWithItsMenuTabsAndAsksBeforeLeaving() {
		// No sign-in has happened yet in this test, so clicking the account entry must start no
		// activity.
		MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
		guest.findViewById(R.id.ll_account_2).performClick();
		assertNull(shadowOf(guest).getNextStartedActivity());

		SportsActivity hub = openHub();
		assertEquals("爱瘦GPS计步", text(hub, R.id.top_title_view));
		View menu = hub.findViewById(R.id.shc_menu_frame);
		assertTrue(texts(menu).contains("乐瘦会员"));
		// The back button opens the side menu instead of leaving.
		hub.findViewById(R.id.top_back_btn).performClick();
		assertTrue(menu.isShown());

		// tabs, tags and titles are parallel arrays: index i pairs a tab with the fragment tag it
		// shows and the title it sets.
		int[] tabs = { R.id.tab_sport_analysis, R.id.tab_sport_history, R.id.tab_sport_input,
				R.id.tab_sports_personal, R.id.tab_sport_target, R.id.tab_sport_step_count };
		String[] tags = { "sports_analysis", "sports_history", "sports_into", "sports_personal",
				"sports_target", "sports_step_count" };
		String[] titles = { "分析", "历史记录", "录入", "我的信息", "目标", "爱瘦GPS计步" };
		for (int i = 0; i < tabs.length; i++) {
			hub.findViewById(tabs[i]).performClick();
			// Lets the fragment switch settle before it is checked.
			later(100);
			assertEquals(titles[i], text(hub, R.id.top_title_view));
			assertTrue(titles[i], hub.findViewById(tabs[i]).isSelected());
			assertTrue(hub.getSupportFragmentManager().findFragmentByTag(tags[i]).isVisible());
		}

		// The back key asks first: the hub stays open until the dialog's confirm button is
		// pressed.
		hub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		assertFalse(hub.isFinishing());
		ask.findViewById(R.id.lv_dialog_exit_comfire).performClick();
		assertTrue(hub.isFinishing());
	}

	/** A session saved today through the app's own client: 3.5 km at 2 m/s, 210 kcal, 5000 steps. */
	private void savedSessionToday() {
		// 3500 m at 2.0 m/s is 1750 s, which is 29 min 10 s; the hub shows this as 0 h and 29 min.
		savedSession(210, System.currentTimeMillis(), 5000);
	}

	private void savedSession(int kcal, long startMillis, int steps) {
		// A one-element array lets the callback lambda hand back the reply; waitUntil then polls
		// until it is set.
		String[] reply = new String[1];
		cn.mivemex.lsmall.api.ApiClient.getInstance(RuntimeEnvironment.getApplication()).addSport(r -> reply[0] = r,
				3500, kcal, startMillis, steps, 1, 2.0);
		waitUntil(() -> reply[0] != null);
	}

	@Test
	public void stepCountAddsTheLiveSessionToTodaysFiguresWithPauseAndResume() throws Exception {
		TestSupport.signIn();
		savedSessionToday();
		SportsActivity hub = openHub();
		waitUntil(() -> text(hub, R.id.tv_step_steps).equals("5000"));
		assertEquals("0", text(hub, R.id.tv_step_hours));
		assertEquals("29", text(hub, R.id.tv_step_minutes));
		assertEquals("210", text(hub, R.id.tv_step_kcal));

		hub.findViewById(R.id.bt_step_start).performClick();
		runServices();
		walk(20);
		// 20 counted steps show as 30, 21 m, (int) (60 * 21 * 0.001) = 1 kcal.
		waitUntil(() -> text(hub, R.id.tv_step_kcal).equals("211"));
		assertEquals("5030", text(hub, R.id.tv_step_steps));

		hub.findViewById(R.id.bt_step_pause).performClick();
		runServices();
		// The pause stopped the service, so these ten steps reach nothing.
		walk(10);
		hub.findViewById(R.id.bt_step_start).performClick();
		runServices();
		walk(2);
		// Paused steps do not count: 22 steps show as 33.
		waitUntil(() -> text(hub, R.id.tv_step_steps).equals("5033"));

		hub.findViewById(R.id.bt_step_chart).performClick();
		Intent share = shadowOf(hub).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());

		hub.findViewById(R.id.bt_step_map).performClick();
		runServices();
		// Opening the map stops the step service.
		assertFalse(StepService.isRunning);
		Intent toMap = shadowOf(hub).getNextStartedActivity();
		assertEquals(SportMapActivity.class.getName(), toMap.getComponent().getClassName());
		// split gives one more piece than there are "sportId" matches. So 3 pieces means two
		// sessions: the seeded one and the hub session saved on the way to the map.
		waitUntil(() -> todaysSessions().split("sportId").length == 3);

		// A walk on the map is saved there once; leaving the hub afterwards adds nothing.
		SportMapActivity map = Robolectric.buildActivity(SportMapActivity.class, toMap).setup().get();
		map.findViewById(R.id.btn_right).performClick();
		press(R.id.lv_dialog_select_bt1);
		runServices();
		walk(4);
		// Four counted steps show as 6.
		waitUntil(() -> text(map, R.id.step).equals("6"));
		Thread.sleep(700);
		map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(R.id.lv_dialog_exit_comfire);
		runServices();
		Thread.sleep(500);
		// Four pieces means three sessions: the map walk added exactly one.
		assertEquals(4, todaysSessions().split("sportId").length);

		// a second session on the hub, saved as the hub is left, starts when it was started
		long secondStart = System.currentTimeMillis() / 1000;
		String shown = text(hub, R.id.tv_step_steps);
		hub.findViewById(R.id.bt_step_start).performClick();
		runServices();
		walk(2);
		// Waits for the walk to show before leaving.
		waitUntil(() -> !text(hub, R.id.tv_step_steps).equals(shown));
		hub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(R.id.lv_dialog_exit_comfire);
		assertTrue(hub.isFinishing());
		waitUntil(() -> todaysSessions().split("sportId").length == 5);
		org.json.JSONArray sessions = new org.json.JSONObject(todaysSessions()).getJSONArray("data");
		int startedSince = 0;
		for (int i = 0; i < sessions.length(); i++) {
			// Counts only sessions started at secondStart or later; the three earlier sessions
			// began before it.
			startedSince += sessions.getJSONObject(i).getLong("startTime") >= secondStart ? 1 : 0;
		}
		assertEquals(1, startedSince);

		// the screen's clock stops with the screen
		Thread ticks = ReflectionHelpers.getField(hub.getSupportFragmentManager().findFragmentByTag("sports_step_count"), "tickThread");
		hubController.pause().stop().destroy();
		waitUntil(() -> !ticks.isAlive());
	}

	@Test
	public void stepCountButtonsWorkBeforeTodaysDataHasLoaded() throws Exception {
		TestSupport.signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Resets the test server after the home screen is up and before the hub opens. The hub's
		// requests then meet an ended session, yet its buttons must still start and stop the
		// service.
		server.ShopServer.reset();
		main.findViewById(R.id.ll_account_2).performClick();
		SportsActivity hub = Robolectric.buildActivity(SportsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		later(1000);
		// After a second, the content area must show even though no data came.
		assertTrue(hub.findViewById(R.id.ll_fragment_contents).isShown());
		hub.findViewById(R.id.bt_step_start).performClick();
		runServices();
		assertTrue(StepService.isRunning);
		hub.findViewById(R.id.bt_step_pause).performClick();
		runServices();
		assertFalse(StepService.isRunning);
		hub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_exit_comfire).performClick();
		assertTrue(hub.isFinishing());
	}

	/** Today's sessions as the server holds them. */
	private static String todaysSessions() {
		String[] reply = new String[1];
		// Blocks until the client's callback sets the reply; each call asks the server afresh.
		cn.mivemex.lsmall.api.ApiClient.getInstance(RuntimeEnvironment.getApplication()).getTodaySport(r -> reply[0] = r);
		waitUntil(() -> reply[0] != null);
		return reply[0];
	}

	private static void press(int buttonId) {
		// Clicks a button in the most recently shown dialog.
		ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
	}

	@Test
	public void mapSessionFollowsTheFixesCountsPausesTwiceAndSaves() throws Exception {
		TestSupport.signIn();
		SportMapActivity map = Robolectric.buildActivity(SportMapActivity.class).setup().get();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(23.13);
		fix.setLongitude(113.26);
		// A simulated GPS fix; the map must center on its latitude.
		shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		later(100);
		assertEquals(23.13, map.baiduMap.getCenter().latitude, 1e-9);

		Button left = (Button) map.findViewById(R.id.btn_left), right = (Button) map.findViewById(R.id.btn_right);
		right.performClick();
		// This session starts through lv_dialog_select_bt, while the other map sessions here start
		// through lv_dialog_select_bt1.
		press(R.id.lv_dialog_select_bt);
		runServices();
		assertEquals("暂停", left.getText());
		walk(20);
		// 20 counted steps: 30 shown, 21 m, 1 kcal.
		waitUntil(() -> text(map, R.id.time).equals("0:1"));
		assertEquals("30", text(map, R.id.step));
		assertEquals("1", text(map, R.id.calorie));
		assertEquals("0.02", text(map, R.id.distance));
		// the pace is min:sec per km: 1 to 2 s over 21 m is 47 to 95 s per km
		String[] pace = text(map, R.id.pace).split(":");
		// Converts minutes and seconds to whole seconds; for example, 1:05 gives 65.
		int perKm = Integer.parseInt(pace[0]) * 60 + Integer.parseInt(pace[1]);
		// The upper bound of 96 leaves one second of room above 95. The pace text serves as the
		// failure message.
		assertTrue(text(map, R.id.pace), perKm >= 47 && perKm <= 96);

		left.performClick();
		runServices();
		assertEquals("开始", right.getText());
		// The session is paused, so these four steps are not counted.
		walk(4);
		right.performClick();
		runServices();
		walk(2);
		waitUntil(() -> text(map, R.id.time).equals("0:2"));
		// 20 plus 2 counted steps make 22, shown as 33; the four paused steps are left out.
		assertEquals("33", text(map, R.id.step));
		left.performClick();
		runServices();
		assertFalse(StepService.isRunning);

		// Two taps on the right button, then lv_dialog_select_bt, save the session.
		right.performClick();
		right.performClick();
		press(R.id.lv_dialog_select_bt);
		waitUntil(() -> "已保存记录!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("分享", right.getText());
		// The saved record carries the step count that was shown.
		assertTrue(todaysSessions().contains("\"steps\":33"));
		right.performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(map).getNextStartedActivity().getAction());
		left.performClick();
		assertTrue(map.isFinishing());
	}

	@Test
	public void mapSessionDiscardedSavesNothingAndBackSavesAndLeaves() throws Exception {
		TestSupport.signIn();
		// The controller is kept so the screen can be destroyed later.
		ActivityController<SportMapActivity> controller = Robolectric.buildActivity(SportMapActivity.class).setup();
		SportMapActivity map = controller.get();
		Button left = (Button) map.findViewById(R.id.btn_left), right = (Button) map.findViewById(R.id.btn_right);
		right.performClick();
		press(R.id.lv_dialog_select_bt1);
		runServices();
		walk(4);
		waitUntil(() -> text(map, R.id.step).equals("6"));
		// In this dialog, lv_dialog_select_bt1 now throws the session away.
		right.performClick();
		press(R.id.lv_dialog_select_bt1);
		runServices();
		assertEquals("返回", left.getText());
		assertEquals("开始", right.getText());
		assertFalse(StepService.isRunning);

		right.performClick();
		press(R.id.lv_dialog_select_bt1);
		runServices();
		walk(2);
		// Two counted steps show as 3.
		waitUntil(() -> text(map, R.id.step).equals("3"));
		map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(R.id.lv_dialog_exit_comfire);
		assertTrue(map.isFinishing());
		// The trailing comma keeps counts such as 30 or 33 from matching.
		waitUntil(() -> todaysSessions().contains("\"steps\":3,"));
		assertFalse(todaysSessions().contains("\"steps\":6"));

		// the screen's step poller stops with the screen
		Thread poller = ReflectionHelpers.getField(map, "stepThread");
		controller.pause().stop().destroy();
		waitUntil(() -> !poller.isAlive());

		// a session the server refuses (the session has ended) is not reported as saved
		runServices();
		SportMapActivity again = Robolectric.buildActivity(SportMapActivity.class).setup().get();
		again.findViewById(R.id.btn_right).performClick();
		press(R.id.lv_dialog_select_bt1);
		runServices();
		walk(2);
		waitUntil(() -> text(again, R.id.step).equals("3"));
		// The session ends on the server before the save is attempted.
		server.ShopServer.reset();
		again.findViewById(R.id.btn_right).performClick();
		press(R.id.lv_dialog_select_bt);
		waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
	}

	private void savedWeight(double kg) {
		String[] reply = new String[1];
		cn.mivemex.lsmall.api.ApiClient.getInstance(RuntimeEnvironment.getApplication()).saveWeight(r -> reply[0] = r,
				"早上", kg);
		waitUntil(() -> reply[0] != null);
	}

	/** The shown row views of the expandable list, laid out as on screen. */
	private static View row(ExpandableListView list, int flatPosition) {
		// A list builds its row views only in a layout pass. The exact 480 by 2000 size makes room
		// for every row here, so child index flatPosition counts group headers and entries from
		// the top.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		return list.getChildAt(flatPosition);
	}

	@Test
	public void recordsShowTheDaysSessionsAndWeightAndEditModeDeletesThem() {
		TestSupport.signIn();
		savedSessionToday();
		savedWeight(64.5);
		// Yesterday's session, with 0 kcal and 1000 steps, forms a second group.
		savedSession(0, System.currentTimeMillis() - 86400000L, 1000);
		SportsActivity hub = openHub();
		hub.findViewById(R.id.tab_sport_history).performClick();
		ExpandableListView list = (ExpandableListView) hub.findViewById(R.id.sport_record_expandable);
		waitUntil(() -> list.getExpandableListAdapter() != null);
		// The flat rows are: 0 today's header, 1 today's session, 2 today's weight, 3 yesterday's
		// header, 4 yesterday's session.
		assertTrue(texts(row(list, 1)).contains("210"));
		assertTrue(texts(row(list, 2)).contains("体重: 64.5"));
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());

		// Enters edit mode, after which the top right button shows the done text.
		hub.findViewById(R.id.top_right_image_btn).performClick();
		assertEquals("完成", text(hub, R.id.top_right_btn));
		// today's session, today's weight and yesterday's session, tapped before any reply: each
		// delete takes its own entry although the ones before it shift the list
		View[] deletes = { row(list, 1), row(list, 2), row(list, 4) };
		for (View entry : deletes) {
			entry.findViewById(R.id.sport_delete_button).performClick();
		}
		// Once all three entries are gone, both groups vanish.
		waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 0);
		assertFalse(todaysSessions().contains("sportId"));

		// Leaving edit mode brings back the add image button.
		hub.findViewById(R.id.top_right_btn).performClick();
		assertTrue(hub.findViewById(R.id.top_right_image_btn).isShown());
		assertEquals(R.drawable.btn_add, shadowOf(((android.widget.ImageView) hub.findViewById(
				R.id.top_right_image_btn)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void inputSavesAPickedWeightAndASportTargetThatTargetsShow() throws Exception {
		TestSupport.signIn();
		savedSessionToday();
		// 1000 steps and no kcal at noon on the first of the month: this month's, and this week's
		// only when the week began before it.
		savedSession(0, java.time.LocalDate.now().withDayOfMonth(1).atTime(12, 0)
				.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(), 1000);
		SportsActivity hub = openHub();
		hub.findViewById(R.id.tab_sport_input).performClick();
		View input = hub.findViewById(R.id.weight_indicator_viewPager);
		// Waits for the input pages; the weight shows 0.0 kg before any pick.
		waitUntil(() -> texts(input).contains("0.0 kg"));

		View weightPage = ((android.view.ViewGroup) input).getChildAt(0);
		// Saving with no weight picked is refused with a toast.
		weightPage.findViewById(R.id.weight_record_btnSave).performClick();
		waitUntil(() -> "请输入体重".equals(ShadowToast.getTextOfLatestToast()));
		pick(weightPage, R.id.weight_record_weight, 35);
		// the picker has days and times; the year is this one
		pick(weightPage, R.id.weight_record_date, 0);
		assertTrue(((TextView) weightPage.findViewById(R.id.weight_record_date)).getText().toString().startsWith(java.time.Year.now() + "年 01月01日"));
		((android.widget.EditText) weightPage.findViewById(R.id.weight_record_note)).setText("早饭前");
		weightPage.findViewById(R.id.weight_record_btnSave).performClick();
		waitUntil(() -> "已保存体重记录!".equals(ShadowToast.getTextOfLatestToast()));

		View sportPage = ((android.view.ViewGroup) input).getChildAt(1);
		EditText kcal = (EditText) sportPage.findViewById(R.id.sport_record_calories);
		// An empty kcal field is refused.
		kcal.setText("");
		sportPage.findViewById(R.id.weight_record_btnSave).performClick();
		assertEquals("请输入正确的千卡数！~", ShadowToast.getTextOfLatestToast());
		kcal.setText("500");
		// today at 00:00, picked as a day of the (common) year's list
		pick(sportPage, R.id.sport_record_time, java.time.LocalDate.now().withYear(2025).getDayOfYear() - 1);
		sportPage.findViewById(R.id.weight_record_btnSave).performClick();
		waitUntil(() -> "已保存运动目标!".equals(ShadowToast.getTextOfLatestToast()));

		hub.findViewById(R.id.tab_sport_target).performClick();
		View targets = hub.getSupportFragmentManager().findFragmentByTag("sports_target").getView();
		// This week: 210 of the 500 kcal aimed at; the latest weight 65.x kg; this month: 6000 steps.
		waitUntil(() -> ((TextView) targets.findViewById(R.id.txt_bonuses)).getText().toString().equals("210"));
		assertEquals("500", ((TextView) targets.findViewById(R.id.txt_my_heat)).getText().toString());
		assertEquals("未达标", ((TextView) targets.findViewById(R.id.txt_achieved)).getText().toString());
		// 210 of 500 kcal is 42 percent. The first-of-month session adds 0 kcal, so the week's
		// total is 210 whichever week the first falls in.
		assertEquals(42, ((android.widget.ProgressBar) targets.findViewById(R.id.progress_beans)).getProgress());
		// 5000 steps today plus 1000 on the first of the month.
		assertEquals("6000", ((TextView) targets.findViewById(R.id.txt_step)).getText().toString());
		assertTrue(((TextView) targets.findViewById(R.id.txt_height)).getText().toString().startsWith("65"));

		// a target the server refuses (the session has ended) is not reported as saved
		server.ShopServer.reset();
		sportPage.findViewById(R.id.weight_record_btnSave).performClick();
		waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Taps the field, turns the picker's first wheel to the row and confirms. */
	private static void pick(View page, int field, int row) {
		// Tapping the field opens the picker as the application's latest popup window.
		page.findViewById(field).performClick();
		View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((cn.mivemex.wheel.widget.WheelView) picker.findViewById(R.id.wheelOne)).setCurrentItem(row);
		// Confirming writes the picked row back into the field.
		picker.findViewById(R.id.confirmBtn).performClick();
	}

	@Test
	public void personalInfoShowsTheLatestWeightAndEditUnlocksTheFields() {
		TestSupport.signIn();
		savedWeight(64.5);
		SportsActivity hub = openHub();
		hub.findViewById(R.id.tab_sports_personal).performClick();
		TextView name = (TextView) hub.findViewById(R.id.et_weight_name);
		// Waits for the saved 64.5 kg to load.
		waitUntil(() -> "64.5".equals(text(hub, R.id.et_weight_input)));
		assertEquals("乐瘦会员", name.getText().toString());
		// The fields start locked; the top right button toggles them and switches its own text.
		assertFalse(name.isFocusable());
		TextView edit = (TextView) hub.findViewById(R.id.top_right_btn);
		assertEquals("编辑", edit.getText().toString());
		edit.performClick();
		assertTrue(name.isFocusable());
		assertEquals("完成", edit.getText().toString());
		edit.performClick();
		assertFalse(name.isFocusable());
	}

	@Test
	public void weeklyChartsShowTheLastSevenDaysTotalsAndAverages() {
		TestSupport.signIn();
		savedSessionToday();
		SportsActivity hub = openHub();
		hub.findViewById(R.id.tab_sport_analysis).performClick();
		View charts = hub.findViewById(R.id.chart_indicator_viewPager);
		waitUntil(() -> !hub.findViewById(R.id.chart_loading).isShown());
		android.view.ViewGroup pages = (android.view.ViewGroup) charts;
		// The first page shows steps and the second shows kcal. Each rate is the total over seven
		// days, truncated: 5000 / 7 = 714 and 210 / 7 = 30.
		assertEquals("5000", ((TextView) pages.getChildAt(0).findViewById(R.id.item_xyline_number)).getText().toString());
		assertEquals("714", ((TextView) pages.getChildAt(0).findViewById(R.id.item_xyline_rate)).getText().toString());
		assertEquals("210", ((TextView) pages.getChildAt(1).findViewById(R.id.item_xyline_number)).getText().toString());
		assertEquals("30", ((TextView) pages.getChildAt(1).findViewById(R.id.item_xyline_rate)).getText().toString());
	}
}
