/*
 * Robolectric tests cover signing in and out: by phone and password on the account tab, through QQ
 * via ShareSDK, by registering with an SMS code, and again at start. Signed-in state is read from
 * the static AppApplication.loggedIn and currentUser and from PersistentCookieStore, which the
 * tests also reset or clear to put the app back into the signed-out state. accountTab is shared
 * with the other account test classes. tearDown removes the QQ account after each test, so QQ
 * sign-in starts out refused.
 */
package cn.mivemex.lsmall.ui;

import static cn.mivemex.lsmall.TestSupport.later;
import static cn.mivemex.lsmall.TestSupport.text;
import static cn.mivemex.lsmall.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.TestSupport;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.app.AppStart;
import cn.mivemex.lsmall.util.PersistentCookieStore;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import server.ShopServer;

/** Account jobs: sign-in (password, QQ/Weibo), register, sign-in again at start, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.freshStart();
	}

	@After
	public void tearDown() {
		// Without this, a QQ account set in one test would let QQ sign-in succeed in the next.
		ShareSDK.setAccount("QQ", null);
	}

	/** The main screen on its account tab. */
	static MainActivity accountTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_tab_user).performClick();
		// later(100) and settle let the tab switch and its loading finish before callers look up
		// views.
		later(100);
		TestSupport.settle();
		return main;
	}

	private static void signInOnTab(MainActivity main, String phone, String password) {
		((EditText) main.findViewById(R.id.accountEdit)).setText(phone);
		EditText field = (EditText) main.findViewById(R.id.passWord);
		// TestSupport.type is applied to the password field before its text is set; an empty
		// password still reaches the login click so the empty-field check can be tested.
		TestSupport.type(main, field);
		field.setText(password);
		main.findViewById(R.id.loginButton).performClick();
	}

	private static String count(Activity screen, int row) {
		// The first child of the given row holds the order count that the row shows, read as text.
		return ((TextView) ((ViewGroup) screen.findViewById(row)).getChildAt(0)).getText().toString();
	}

	@Test
	public void signInFromTheAccountTabShowsTheUserAndOrderCounts() {
		// An unpaid order of the seed user, placed while signed in from checkout's sign-in.
		TestSupport.signIn();
		assertTrue(AppApplication.loggedIn);
		// The order is posted while the session from signIn is still valid; the app is then forced
		// back to signed out by clearing the flag and the saved cookies.
		ApiClient.postJson(ShopServer.BASE + "order/addOrder.do",
				"{\"goodsInfos\":[{\"goodsSpecId\":\"1011\",\"qty\":1}],\"receiver\":\"张三\",\"mobile\":\"13800000000\","
						+ "\"province\":\"广东\",\"city\":\"广州\",\"area\":\"天河\",\"address\":\"体育西路1号\"}");
		AppApplication.loggedIn = false;
		new PersistentCookieStore(RuntimeEnvironment.getApplication()).clear();

		MainActivity main = accountTab();
		signInOnTab(main, TestSupport.SEED_PHONE, TestSupport.SEED_PASSWORD);
		// nickname_text only exists once the tab has replaced its login form with the user view,
		// so its presence marks the end of sign-in.
		waitUntil(() -> main.findViewById(R.id.nickname_text) != null);
		assertEquals("乐瘦会员", text(main, R.id.nickname_text));
		// The one unpaid order placed above gives 1 on the obligation row, while space_row shows
		// 0.
		assertEquals("1", count(main, R.id.obligation_row));
		assertEquals("0", count(main, R.id.space_row));
		waitUntil(() -> ((ImageView) main.findViewById(R.id.avatar_image)).getDrawable() != null);
	}

	@Test
	public void signInRefusesAWrongPasswordAndEmptyFields() {
		MainActivity main = accountTab();
		signInOnTab(main, TestSupport.SEED_PHONE, "");
		assertEquals("账号和密码不能为空！~", ShadowToast.getTextOfLatestToast());
		// 654321 is not the seed password, so the server refuses it and the login button is still
		// on screen.
		signInOnTab(main, TestSupport.SEED_PHONE, "654321");
		waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(AppApplication.loggedIn);
		assertNotNull(main.findViewById(R.id.loginButton));
	}

	@Test
	public void qqSignInIsRefusedUntilTheServiceHasAnAccount() {
		MainActivity main = accountTab();
		// With no QQ account set, the click fails with a toast and leaves the user signed out.
		main.findViewById(R.id.qq).performClick();
		later(100);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertFalse(AppApplication.loggedIn);

		// Giving ShareSDK a QQ account with a token, id, nickname and avatar URL lets the same
		// click sign in, and the nickname shown is the one from that account.
		ShareSDK.setAccount("QQ", new PlatformDb("tok", "qq-42", "小乔", ShopServer.BASE + "img/gray.png"));
		main.findViewById(R.id.qq).performClick();
		waitUntil(() -> AppApplication.loggedIn);
		waitUntil(() -> main.findViewById(R.id.nickname_text) != null);
		assertEquals("小乔", text(main, R.id.nickname_text));
	}

	@Test
	public void registerWithTheSmsCodeSignsTheNewUserInWithTheCity() {
		Address address = new Address(Locale.CHINA);
		address.setLocality("深圳");
		Object client = ((AppApplication) RuntimeEnvironment.getApplication()).locationClient;
		// The geocoder inside the app's location client is made to answer with an address in the
		// city 深圳, and a network fix is then simulated.
		shadowOf((Geocoder) ReflectionHelpers.getField(client, "geocoder"))
				.setFromLocation(Collections.singletonList(address));
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(22.54);
		fix.setLongitude(114.06);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(fix);
		// later(1000) gives the location client time to take the fix and turn it into
		// AppApplication.city.
		later(1000);
		assertEquals("深圳", AppApplication.city);

		MainActivity main = accountTab();
		main.findViewById(R.id.rb_add_recipe).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(Regist.class.getName(), open.getComponent().getClassName());
		ActivityController<Regist> controller = Robolectric.buildActivity(Regist.class, open).setup();
		Regist regist = controller.get();
		assertEquals("注册", text(regist, R.id.top_title_view));
		String phone = "13900000001";
		((EditText) regist.findViewById(R.id.et_phone)).setText(phone);
		Button send = (Button) regist.findViewById(R.id.btn_send_code);
		send.performClick();
		// The button stops being clickable while the resend countdown runs, and
		// ShopServer.lastSmsCode exposes the code the server sent.
		waitUntil(() -> ShopServer.lastSmsCode(phone) != null && !send.isClickable());
		later(1000);
		// One second into the countdown, the button label shows 59 seconds.
		assertEquals("59秒获取", send.getText().toString());
		((EditText) regist.findViewById(R.id.et_validate)).setText(ShopServer.lastSmsCode(phone));
		((EditText) regist.findViewById(R.id.edt_pass_word)).setText("abc123");
		regist.findViewById(R.id.btn_register).performClick();
		waitUntil(regist::isFinishing);
		assertTrue(AppApplication.loggedIn);
		assertEquals(phone, AppApplication.currentUser.userName);

		// The result is handed to the main activity by hand, and the tab then shows the new user,
		// whose nickname is the phone number.
		shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
		later(100);
		assertEquals(phone, text(main, R.id.nickname_text));
	}

	@Test
	public void registerRefusesAMissingOrWrongCodeAndAnInvalidMobile() {
		Regist regist = Robolectric.buildActivity(Regist.class).setup().get();
		EditText phone = (EditText) regist.findViewById(R.id.et_phone);
		EditText code = (EditText) regist.findViewById(R.id.et_validate);
		((EditText) regist.findViewById(R.id.edt_pass_word)).setText("abc123");
		phone.setText("13900000002");
		// The checks run in order: the code must be present, then the phone must be valid, then
		// the server checks the code.
		regist.findViewById(R.id.btn_register).performClick();
		assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
		code.setText("000000");
		// 1390000 has only 7 digits, so the local phone check refuses it.
		phone.setText("1390000");
		regist.findViewById(R.id.btn_register).performClick();
		assertEquals("请输入正确的手机号码！~", ShadowToast.getTextOfLatestToast());
		phone.setText("13900000002");
		regist.findViewById(R.id.btn_register).performClick();
		waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(regist.isFinishing());
		assertFalse(AppApplication.loggedIn);

		phone.setText(TestSupport.SEED_PHONE);
		regist.findViewById(R.id.btn_send_code).performClick();
		waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		// Sending a code to the already registered seed phone is refused, and the button stays
		// clickable because no countdown started.
		assertTrue(regist.findViewById(R.id.btn_send_code).isClickable());
	}

	@Test
	public void savedCookiesSignTheUserInAgainAtStart() throws Exception {
		TestSupport.signIn();
		// After restart loggedIn is false, as asserted, and building AppStart alone must sign the
		// same user back in.
		TestSupport.restart();
		assertFalse(AppApplication.loggedIn);
		Robolectric.buildActivity(AppStart.class).setup();
		waitUntil(() -> AppApplication.loggedIn);
		assertEquals(TestSupport.SEED_PHONE, AppApplication.currentUser.userName);
	}

	@Test
	public void signOutReturnsToTheLoginPageAndForgetsTheSession() {
		TestSupport.signIn();
		MainActivity main = accountTab();
		main.findViewById(R.id.logout_button).performClick();
		later(100);
		assertNotNull(main.findViewById(R.id.loginButton));
		assertNull(main.findViewById(R.id.logout_button));
		assertFalse(AppApplication.loggedIn);
		// Signing out also empties the persisted cookie store, so the session cannot be resumed
		// from it at start.
		assertTrue(new PersistentCookieStore(main).getCookies().isEmpty());
	}
}
