/*
 * Robolectric tests reach each account service screen from the main activity the way a user does
 * and check what it loads from the test server ShopServer. The screens cover paged coupons,
 * messages, help pages, the anti-fake check, feedback, the version update, push and cache
 * clearing. The main field holds the single main activity that accountTab builds for a test.
 * openFromAccountTab taps a row on it, and next builds whatever activity was started last after
 * checking its class. The server offers a newer version at start, so accountTab declines that
 * offer before use, while the update tests accept it.
 */
package cn.mivemex.lsmall.ui;

import static cn.mivemex.lsmall.TestSupport.later;
import static cn.mivemex.lsmall.TestSupport.text;
import static cn.mivemex.lsmall.TestSupport.texts;
import static cn.mivemex.lsmall.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.TestSupport;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.util.PersistentCookieStore;
import cn.mivemex.lsmall.util.PreferenceUtil;
import server.ShopServer;

/**
 * Account services: coupons, messages, help, anti-fake check, feedback, about and update, push,
 * clear cache and the account centre, each reached from the account tab as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServicesJobsTest {

	/**
	 * Set lazily by accountTab and reused within a test; JUnit creates a new instance for each
	 * test, so every test starts with null.
	 */
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		TestSupport.freshStart();
	}

	/** Signs in, opens the account tab and taps the row; returns the screen the row opens. */
	private <T extends Activity> T openFromAccountTab(int row, Class<T> screen) {
		// accountTab runs before next reads main, since the field is only set inside it.
		accountTab().findViewById(row).performClick();
		return next(main, screen);
	}

	/** Signs in and opens the main screen's account tab. */
	private MainActivity accountTab() {
		// The null check lets repeated calls return the same activity without signing in again.
		if (main == null) {
			TestSupport.signIn();
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
			// Waits for the update offer dialog that shows when the main activity starts.
			waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			// the silent update check at start offers the server's newer version; not now
			assertEquals("发现新版本 2.1.0，是否下载更新？",
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			// Declining the offer clears the dialog before the tab click.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			main.findViewById(R.id.main_tab_user).performClick();
			later(100);
			TestSupport.settle();
		}
		return main;
	}

	/** Builds the screen that the activity started last, after checking it is that screen. */
	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails the test when the last started activity is a different screen, instead of building
		// the wrong class.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The list's rows from the adapter (the header and footer rows aside). */
	private static String rows(ListView list) {
		StringBuilder out = new StringBuilder();
		// The first and last adapter positions are skipped; with 12 adapter rows this reads
		// positions 1 to 10, which is ten rows.
		for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
			// Each row is rendered fresh from the adapter with no recycled view, so rows off
			// screen are read too; rows are joined by a vertical bar.
			out.append(texts(list.getAdapter().getView(i, null, list))).append('|');
		}
		return out.toString();
	}

	/** The text of the dialog shown last. */
	private static String dialogText() {
		// Collects every text in the dialog's window, including its title and buttons.
		return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	@Test
	public void couponsPageOnAndEachShowsItsOwnRules() {
		AccountCoupon coupons = openFromAccountTab(R.id.great_wizard_row, AccountCoupon.class);
		ListView list = (ListView) coupons.findViewById(R.id.my_coupon_list);
		// 12 adapter rows are one page of ten coupons plus the two rows that rows() skips.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		assertTrue(rows(list).startsWith("满100减10\nC2026001\n8888\n"));
		// Index 1 of the split is the second coupon, the expired one.
		String expired = rows(list).split("\\|")[1];
		assertTrue(expired.startsWith("满100减10\nC2026002\n1002\n2025-02-17起\n") && expired.endsWith("止\n已过期\n说明\n"));

		// The last adapter row is the footer, and clicking it loads the next page.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		// The second page adds a single coupon, making 13 rows and eleven coupons.
		waitUntil(() -> list.getAdapter().getCount() == 13);
		// Index 10 is the eleventh coupon, the one from the second page.
		assertTrue(rows(list).split("\\|")[10].startsWith("满550减55\nC2026011\n1011\n2025-02-08起\n"));

		list.getAdapter().getView(1, null, list).findViewById(R.id.rule_button).performClick();
		assertTrue(dialogText().contains("规则说明\n满100减10\n确定"));
		// Adapter position 11 is that eleventh coupon, and its rule button shows its own rule.
		list.getAdapter().getView(11, null, list).findViewById(R.id.rule_button).performClick();
		assertTrue(dialogText().contains("满550减55"));

		// A third request has nothing left, so the no-data toast shows and the count stays at 13.
		footer.performClick();
		waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(13, list.getAdapter().getCount());
	}

	@Test
	public void messagesListOpenAndDeleteAndTheHomePromoOpensItsMessage() {
		AccountMessage messages = openFromAccountTab(R.id.iv_scan, AccountMessage.class);
		ListView list = (ListView) messages.findViewById(R.id.account_message_list);
		waitUntil(() -> list.getAdapter() != null);
		// After the adapter appears, 500 ms more lets the loaded rows arrive before they are read.
		later(500);
		// Only the two message rows are compared, with the last three characters of the joined
		// text cut off.
		assertEquals("欢迎加入乐瘦\n2025-10-09\n|新会员满150元包邮\n2023-11-1",
				rows(list).substring(0, rows(list).length() - 3));

		// Position 1 is the first message; clicking it starts its detail screen, which loads the
		// message's HTML.
		list.performItemClick(null, 1, 1);
		AccountMessageDetial detail = next(messages, AccountMessageDetial.class);
		assertEquals("欢迎加入乐瘦", detail.titleView.getText().toString());
		WebView body = (WebView) detail.findViewById(R.id.account_message_content);
		waitUntil(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
		assertEquals("<p>您的账号已开通。</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);

		// The long-click listener is called directly with position 2, the second message; once
		// confirmed, only the first row is left.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
		ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_exit_comfire).performClick();
		waitUntil(() -> "消息已删除".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("欢迎加入乐瘦\n2025-10-09\n|", rows(list));

		main.findViewById(R.id.main_tab_home).performClick();
		// The home tab's promo title matches the second message, and tapping it opens
		// MessageDetailActivity with that message's content.
		waitUntil(() -> "新会员满150元包邮".equals(
				text(main, R.id.tv_headV_title)));
		main.findViewById(R.id.headView_scan).performClick();
		MessageDetailActivity promoDetail = next(main, MessageDetailActivity.class);
		WebView promoBody = (WebView) promoDetail.findViewById(R.id.msg_detail_llwebview);
		waitUntil(() -> shadowOf(promoBody).getLastLoadDataWithBaseURL() != null);
		assertEquals("<p>活动期间全场满150元包邮。</p>", shadowOf(promoBody).getLastLoadDataWithBaseURL().data);
		assertEquals("新会员满150元包邮", promoDetail.titleView.getText().toString());
	}

	/** Loads the screen's web view's page once the server has answered; returns its HTML. */
	private static String page(Activity screen, int webView) {
		WebView view = (WebView) screen.findViewById(webView);
		// The HTML is only loaded after the server answers, so the method waits for it before
		// reading it.
		waitUntil(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
		return shadowOf(view).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void helpShowsTheFourGuidesFromTheServerTheirLinksAndDials() {
		TestSupport.signIn();
		// Help is reached here from the cart tab's support button, so this test builds main itself
		// instead of calling accountTab.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_tab_cart).performClick();
		later(100);
		main.findViewById(R.id.btnSupport).performClick();
		AccountHelp help = next(main, AccountHelp.class);

		help.findViewById(R.id.account_help_buy).performClick();
		AccountHelpBuy buy = next(help, AccountHelpBuy.class);
		assertTrue(page(buy, R.id.account_help_buy).contains("立即购买"));
		help.findViewById(R.id.account_help_check).performClick();
		assertTrue(page(next(help, AccountHelpCheck.class), R.id.account_help_check_webview).contains("当面检查"));
		help.findViewById(R.id.account_help_goodsBack).performClick();
		assertTrue(page(next(help, AccountHelpGoodsBack.class), R.id.account_help_goodsback).contains("七天"));
		help.findViewById(R.id.account_help_pay).performClick();
		assertTrue(page(next(help, AccountHelpPay.class), R.id.account_help_contact).contains("支付宝"));

		WebView guide = (WebView) buy.findViewById(R.id.account_help_buy);
		// Links inside a help page are taken over: shouldOverrideUrlLoading returns true and
		// starts WebDetail with the link as its url extra.
		assertTrue(shadowOf(guide).getWebViewClient().shouldOverrideUrlLoading(guide, "http://www.shop.example/a.html"));
		assertEquals("http://www.shop.example/a.html", next(buy, WebDetail.class).getIntent().getStringExtra("url"));

		// The dial button and the online button both start an intent with the same tel: number.
		help.findViewById(R.id.account_help_dial).performClick();
		assertEquals("tel:40000000000", shadowOf(help).getNextStartedActivity().getDataString());
		help.findViewById(R.id.account_help_online).performClick();
		assertEquals("tel:40000000000", shadowOf(help).getNextStartedActivity().getDataString());
	}

	@Test
	public void antiFakeCheckShowsTheIntroAndTheVerdictOfTheFourInputs() {
		AccountCheckCode check = openFromAccountTab(R.id.old_wizard_row, AccountCheckCode.class);
		assertTrue(page(check, R.id.check_code_html).contains("防伪涂层"));
		int[] inputs = { R.id.account_code1, R.id.account_code2, R.id.account_code3, R.id.account_code4 };
		View submit = check.findViewById(R.id.account_check_code_submit);

		submit.performClick();
		assertEquals("防伪不能为空哦！~", ShadowToast.getTextOfLatestToast());
		// The 16-digit code is split into four fields of four digits each: 1234, 5678, 9012 and
		// 3456.
		for (int i = 0; i < 4; i++) {
			((EditText) check.findViewById(inputs[i])).setText("1234567890123456".substring(4 * i, 4 * i + 4));
		}
		submit.performClick();
		waitUntil(() -> "正品：玫瑰荷叶茶".equals(ShadowToast.getTextOfLatestToast()));
		// Querying the same code again reports that it has been checked once before.
		submit.performClick();
		waitUntil(() -> "正品：玫瑰荷叶茶，此码已被查询过1次".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) check.findViewById(R.id.account_code4)).setText("0000");
		submit.performClick();
		waitUntil(() -> "防伪码不存在，请谨防假冒".equals(ShadowToast.getTextOfLatestToast()));

		check.findViewById(R.id.account_check_code_cancel).performClick();
		assertTrue(check.isFinishing());
	}

	@Test
	public void feedbackCountsClearsAndIsSent() throws Exception {
		AccountRecommend feedback = openFromAccountTab(R.id.feedback_row, AccountRecommend.class);
		EditText input = (EditText) feedback.findViewById(R.id.recommend_input);
		TextView counter = (TextView) feedback.findViewById(R.id.recommend_inputnumber);
		View submit = feedback.findViewById(R.id.top_right_btn);
		input.setText("发货太慢");
		// The counter shows the characters left out of 300, so four characters leave 296.
		assertEquals("296", counter.getText().toString());
		feedback.findViewById(R.id.recommend_cleartext).performClick();
		assertEquals("", input.getText().toString());
		assertEquals("300", counter.getText().toString());

		// Empty feedback is refused and the screen stays open.
		submit.performClick();
		waitUntil(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(feedback.isFinishing());

		input.setText("希望多些无糖的茶");
		// With the server stopped the send fails, and the screen stays open so the same text can
		// be sent once the server is back.
		ShopServer.stop();
		submit.performClick();
		waitUntil(() -> "提交失敗".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(feedback.isFinishing());
		ShopServer.start();
		submit.performClick();
		waitUntil(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void accountCentreLeadsToHelpAndAboutWhoseCheckDownloadsAndInstallsTheNewVersion() {
		// With mounted external storage the download can be saved; the next test unmounts it to
		// reach the failure path.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Account centre = openFromAccountTab(R.id.timer_row, Account.class);
		centre.findViewById(R.id.account_help).performClick();
		// The help screen is only checked to be the one started.
		next(centre, AccountHelp.class);
		centre.findViewById(R.id.top_right_image_btn).performClick();
		AccountAbout about = next(centre, AccountAbout.class);

		// This button starts the version check on the about screen.
		about.findViewById(R.id.account_about_logout).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 2.1.0，是否下载更新？", shadowOf(offer).getMessage().toString());
		// Accepting the offer replaces it with a progress dialog titled for the download.
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		later(10);
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("正在下载新版本", shadowOf(progress).getTitle().toString());
		// The install intent is started when the download ends, by which time the progress dialog
		// has closed.
		waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null);
		assertFalse(progress.isShowing());
		ViewGroup shown = (ViewGroup) shadowOf(progress).getView();
		// The finished dialog shows 100 percent; the 12-byte file is 12/1048576 MB, which rounds
		// to 0.00MB.
		assertEquals(100, ((ProgressBar) shown.getChildAt(0)).getProgress());
		assertEquals("0.00MB/0.00MB", ((TextView) shown.getChildAt(1)).getText().toString());
		Intent install = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer is given the downloaded file, whose content is the version text the server
		// sent.
		assertEquals("lsmall 2.1.0", new String(readAll(install.getData().getPath())));
	}

	private static byte[] readAll(String path) {
		try {
			return java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
		} catch (java.io.IOException e) {
			// An IOException fails the test as an AssertionError, so callers need no throws
			// clause.
			throw new AssertionError(e);
		}
	}

	@Test
	public void updateDownloadSaysWhenItCannotBeSaved() {
		// With storage unmounted, accepting the offer ends in a toast and a closed dialog, and no
		// install activity is started.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		AccountAbout about = Robolectric.buildActivity(AccountAbout.class).setup().get();
		View check = about.findViewById(R.id.account_about_logout);
		check.performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> "无法下载安装文件，请检查SD卡是否挂载".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(null, shadowOf(about).getNextStartedActivity());
	}

	@Test
	public void pushIdReachesTheAppAndTheServerAndTheSwitchPausesPushedMessages() {
		Application app = RuntimeEnvironment.getApplication();
		// onCreate registers for push; the regId in the mipush preferences must then reach
		// AppApplication.pushId and the pushid preference.
		app.onCreate();
		String regId = app.getSharedPreferences("mipush", 0).getString("regId", null);
		waitUntil(() -> regId.equals(AppApplication.pushId));
		assertEquals(regId, PreferenceUtil.getString(app, "pushid"));
		ToggleButton push = (ToggleButton) accountTab().findViewById(R.id.push_toggle);
		// Once the account tab has signed in, the server holds the same push id for the seed
		// phone.
		assertEquals(regId, ShopServer.pushIdOf(TestSupport.SEED_PHONE));

		Intent pushed = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
				.putExtra("content", "新品上架");
		// The receiver registered for the push action is taken from the app so that its content
		// field can be read after each broadcast.
		BroadcastReceiver receiver = shadowOf(app).getReceiversForIntent(pushed).get(0);
		assertTrue(push.isChecked());
		// The toggle starts checked, and one click sets ispush to true; while it is true, a pushed
		// message leaves the receiver's content null.
		push.performClick();
		assertTrue(PreferenceUtil.getBoolean(main, "ispush"));
		app.sendBroadcast(pushed);
		later(10);
		assertEquals(null, ReflectionHelpers.getField(receiver, "content"));
		// Clicking again sets ispush to false, and the same broadcast now stores its content.
		push.performClick();
		assertFalse(PreferenceUtil.getBoolean(main, "ispush"));
		app.sendBroadcast(pushed);
		later(10);
		assertEquals("新品上架", ReflectionHelpers.getField(receiver, "content"));
	}

	@Test
	public void clearCacheAsksThenEmptiesTheCaches() throws Exception {
		MainActivity tab = accountTab();
		// A one-byte file is written under img in the cache directory with its time set a minute
		// earlier, and the signed-in cookies must exist too.
		File cached = new File(tab.getCacheDir(), "img/1.jpg");
		cached.getParentFile().mkdirs();
		java.nio.file.Files.write(cached.toPath(), new byte[] { 1 });
		cached.setLastModified(System.currentTimeMillis() - 60000);
		assertFalse(new PersistentCookieStore(tab).getCookies().isEmpty());

		tab.findViewById(R.id.clear_cache_row).performClick();
		assertTrue(dialogText().contains("确定要清除缓存 ？"));
		// Cancelling the dialog keeps the file; confirming removes it and the saved cookies, then
		// shows the done toast.
		ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_exit_cancle).performClick();
		assertTrue(cached.exists());
		tab.findViewById(R.id.clear_cache_row).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_exit_comfire).performClick();
		assertFalse(cached.exists());
		assertTrue(new PersistentCookieStore(tab).getCookies().isEmpty());
		assertEquals("清除完成！~", ShadowToast.getTextOfLatestToast());
	}
}
