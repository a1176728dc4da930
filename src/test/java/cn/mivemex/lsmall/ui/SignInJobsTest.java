/*
 * Drives the daily sign-in screen and the prize exchange under Robolectric, seeding past sign-ins
 * for the seed phone through ShopServer.addSignIns. openSignIn enters through the home account
 * button, mark reads which drawable a calendar cell was given, and dialogSays checks the newest
 * showing dialog. signInsIn works out each month's expected count from the seeded number, so the
 * checks hold whatever today's date is.
 */
package cn.mivemex.lsmall.ui;

import static cn.mivemex.lsmall.TestSupport.SEED_PHONE;
import static cn.mivemex.lsmall.TestSupport.text;
import static cn.mivemex.lsmall.TestSupport.texts;
import static cn.mivemex.lsmall.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import java.time.LocalDate;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.TestSupport;
import cn.mivemex.lsmall.view.CityPickerPopup;
import cn.mivemex.lsmall.view.KCalendar;
import server.ShopServer;

/** Daily sign-in with its calendar, rewards and rules, and the prize exchange it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

	@Before
	public void setUp() throws Exception {
		// Each test starts from freshStart, so counts here come only from that test's seeding and
		// taps.
		TestSupport.freshStart();
	}

	private static SignInActivity openSignIn() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_account_0).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Null when the home screen starts nothing, as it does for a guest.
		return intent == null ? null : Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
	}

	private static int mark(KCalendar calendar, Calendar day) {
		// Calendar.MONTH counts from 0 and nothing is zero-padded, so month index 2, day 5 gives a
		// key ending "-3-5"; cells must carry tags in this form.
		String key = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
		View cell = calendar.findViewWithTag(key);
		// getCreatedFromResId gives the drawable resource the background was made from, to compare
		// with R.drawable ids.
		return shadowOf(cell.getBackground()).getCreatedFromResId();
	}

	private static boolean dialogSays(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
	}

	/** Sign-ins made on the days before today that fall in the month of the given day. */
	private static int signInsIn(LocalDate month, int days) {
		int n = 0;
		// The expected count assumes one seeded sign-in on each day before today; if today is the
		// 10th and days is 40, days 9 down to 1 fall in this month, giving 9.
		for (int i = 1; i <= days; i++) {
			LocalDate d = LocalDate.now().minusDays(i);
			n += d.getYear() == month.getYear() && d.getMonth() == month.getMonth() ? 1 : 0;
		}
		return n;
	}

	@Test
	public void signInFromHomeMarksTodayOnceShowsRewardsAndRulesAndLoadsEachMonth() {
		ShopServer.addSignIns(SEED_PHONE, 40);
		TestSupport.signIn();
		SignInActivity sign = openSignIn();
		KCalendar calendar = (KCalendar) sign.findViewById(R.id.popupwindow_calendar);
		GridView rewards = (GridView) sign.findViewById(R.id.rewardGrid);
		int thisMonth = signInsIn(LocalDate.now(), 40);
		// Waiting on the adapter and the count shows both the rewards and this month's sign-ins
		// have loaded.
		waitUntil(() -> rewards.getAdapter() != null && text(sign, R.id.pointsValue).equals("" + thisMonth));
		assertEquals(2, rewards.getAdapter().getCount());
		assertTrue(texts(rewards.getAdapter().getView(0, null, rewards)).contains("清香绿茶\n连续签到7天"));
		Calendar today = Calendar.getInstance();
		// Today starts with the plain day background; it changes to the tagged one after signing.
		assertEquals(R.drawable.lv_calendar_day_bg, mark(calendar, today));

		sign.findViewById(R.id.top_right_btn).performClick();
		Dialog rules = ShadowDialog.getLatestDialog();
		assertTrue(rules.isShowing());
		// The rules dialog lists both the streak reward and the total reward.
		assertTrue(dialogSays("连续签到7次，则可奖励清香绿茶1\n总签到30次，则可奖励玫瑰荷叶茶1"));
		rules.dismiss();

		// The second reward opens goods 101.
		rewards.performItemClick(null, 1, 1);
		Intent goods = shadowOf(sign).getNextStartedActivity();
		assertEquals(HomeCommodityDetail.class.getName(), goods.getComponent().getClassName());
		assertEquals("101", goods.getStringExtra("goodsId"));

		sign.findViewById(R.id.sign).performClick();
		waitUntil(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("" + (thisMonth + 1), text(sign, R.id.pointsValue));
		assertEquals(R.drawable.lv_calendar_bg_tag, mark(calendar, today));
		// The fresh sign-in completes a seven-day streak from the seeded days, so the exchange
		// notice appears.
		assertTrue(dialogSays("可以兑换清香绿茶"));
		// A second sign-in the same day is refused and leaves the count one higher than seeded.
		sign.findViewById(R.id.sign).performClick();
		waitUntil(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("" + (thisMonth + 1), text(sign, R.id.pointsValue));

		sign.findViewById(R.id.preMonth).performClick();
		LocalDate last = LocalDate.now().minusMonths(1);
		assertEquals(last.getYear() + "年" + last.getMonthValue() + "月", text(sign, R.id.time));
		// The previous month's count is worked out the same way from the 40 seeded days.
		waitUntil(() -> text(sign, R.id.pointsValue).equals("" + signInsIn(last, 40)));
		sign.findViewById(R.id.nextMonth).performClick();
		waitUntil(() -> text(sign, R.id.pointsValue).equals("" + (thisMonth + 1)));
		// Back on this month, today keeps its tagged mark and the count includes today.
		assertEquals(R.drawable.lv_calendar_bg_tag, mark(calendar, today));
	}

	@Test
	public void signInNeedsAnAccount() {
		// A guest never reaches the sign-in screen and gets the login prompt instead.
		assertNull(openSignIn());
		assertEquals("需要先登录，才能使用哦！~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exchangeIsRefusedUntilEnoughSignInsThenSendsTheShownPrizeToTheReceiver() {
		TestSupport.signIn();
		SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
		waitUntil(() -> ((GridView) sign.findViewById(R.id.rewardGrid)).getAdapter() != null);
		sign.findViewById(R.id.exchange).performClick();
		// With no sign-ins the exchange is refused with a dialog and no screen starts.
		waitUntil(() -> dialogSays("你太心急了"));
		assertNull(shadowOf(sign).getNextStartedActivity());

		// Seven more sign-ins meet the streak rule, so the same tap now starts the exchange.
		ShopServer.addSignIns(SEED_PHONE, 7);
		sign.findViewById(R.id.exchange).performClick();
		// Peeking leaves the intent in place for getNextStartedActivity to take below.
		waitUntil(() -> shadowOf(sign).peekNextStartedActivity() != null);
		SignExchange exchange = Robolectric.buildActivity(SignExchange.class,
				shadowOf(sign).getNextStartedActivity()).setup().get();
		assertTrue(texts(exchange.findViewById(R.id.lv_sign_award)).contains("清香绿茶"));

		exchange.findViewById(R.id.add_address).performClick();
		// Submitting with no fields filled is refused at once.
		assertEquals("订单信息不完整！~", ShadowToast.getTextOfLatestToast());
		EditText name = (EditText) exchange.findViewById(R.id.rev_name);
		TestSupport.type(exchange, name);
		name.setText("张三");
		exchange.findViewById(R.id.rev_address).performClick();
		CityPickerPopup picker = exchange.addressPopup;
		assertTrue(picker.isShowing());
		picker.getContentView().findViewById(R.id.confirmBtn).performClick();
		String region = ((EditText) exchange.findViewById(R.id.rev_address)).getText().toString();
		// Confirming the picker writes province, city and area, run together, into the address
		// field.
		assertEquals(picker.getProvince() + picker.getCity() + picker.getSelectedArea(), region);
		((EditText) exchange.findViewById(R.id.rev_detail_addresss)).setText("中山路1号");
		((EditText) exchange.findViewById(R.id.rev_teh)).setText("1380000000");
		exchange.findViewById(R.id.add_address).performClick();
		// A ten-digit phone number is refused; the eleven-digit one below passes.
		assertEquals("手机号码格式错误！", ShadowToast.getTextOfLatestToast());
		((EditText) exchange.findViewById(R.id.rev_teh)).setText("13800000001");
		exchange.findViewById(R.id.add_address).performClick();
		// The success dialog names the shown prize and the region followed by the detail address.
		waitUntil(() -> dialogSays("兑换成功，清香绿茶将寄往" + region + "中山路1号"));
		Dialog result = ShadowDialog.getLatestDialog();
		result.findViewById(R.id.lv_dialog_tips_bt).performClick();
		// The dialog's button closes the exchange screen.
		assertTrue(exchange.isFinishing());
	}
}
