/*
 * Covers ordering end to end under Robolectric: buying now from a goods detail, confirming and
 * paying, my orders with its tabs and paging, an order's detail, and a goods comment. Orders are
 * made through the app's ApiClient in newOrder. ShopServer's static calls then mark them paid or
 * change their status, so they land on other tabs. The Alipay outcome is set with PayTask.setPaid
 * and reset after each test. Screens are built from the intents the previous screen started, and
 * results are passed back by hand with receiveResult.
 */
package cn.mivemex.lsmall.ui;

import static cn.mivemex.lsmall.TestSupport.later;
import static cn.mivemex.lsmall.TestSupport.text;
import static cn.mivemex.lsmall.TestSupport.texts;
import static cn.mivemex.lsmall.TestSupport.waitUntil;
import static cn.mivemex.lsmall.ui.CartJobsTest.pickRegion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alipay.sdk.app.PayTask;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.TestSupport;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.GoodsInfos;
import cn.mivemex.lsmall.bean.MyAddress;
import cn.mivemex.lsmall.bean.OrderInfo;
import cn.mivemex.lsmall.pay.AlipayHelper;
import server.ShopServer;

/** Buying now, confirming and paying an order, my orders, an order's detail and a comment. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.freshStart();
	}

	@After
	public void tearDown() {
		// setPaid is called on PayTask itself, so without this reset the paid flag would carry
		// into the next test.
		PayTask.setPaid(false);
	}

	/** An order of one goods spec made on the server through the app's client, as checkout does. */
	static OrderInfo newOrder(String specId) throws Exception {
		// Fills in the receiver and Guangdong address that the tests later expect to see, with one
		// unit of the given spec.
		OrderInfo order = new OrderInfo();
		order.receiver = "张三";
		order.mobile = "13900000000";
		order.province = "广东";
		order.city = "广州";
		order.area = "天河区";
		order.address = "天河路1号";
		order.listInfo = new ArrayList<>();
		order.listInfo.add(new GoodsInfos(specId, "1"));
		// The reply is caught in a one-element array because the callback lambda can only capture
		// an effectively final variable.
		String[] reply = new String[1];
		ApiClient.getInstance(RuntimeEnvironment.getApplication()).addOrder(order, r -> reply[0] = r);
		waitUntil(() -> reply[0] != null);
		// fillFromJson merges the server's reply into the order. This supplies the orderId and
		// apporderno used by the ShopServer calls and the text checks.
		return OrderInfo.fillFromJson(order, new JSONObject(reply[0]));
	}

	static HomeCommodityComfire confirm(OrderInfo order) {
		// isCar is set true for every confirmation built here.
		return Robolectric.buildActivity(HomeCommodityComfire.class,
				new Intent().putExtra("info", order).putExtra("isCar", true)).setup().get();
	}

	/** Waits for the shown dialog with this text and taps its button. */
	static void answer(String message) {
		// The wait needs the latest dialog to be showing and to contain the message, so an older
		// dialog cannot satisfy it.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.lv_dialog_tips_bt).performClick();
	}

	@Test
	public void buyNowSignsInOnTheWayAndCreatesTheOrder() {
		HomeCommodityDetail detail = Robolectric.buildActivity(HomeCommodityDetail.class,
				new Intent().putExtra("goodsId", "101")).setup().get();
		waitUntil(() -> ((TextView) detail.findViewById(R.id.name)).getText().length() > 0);
		((android.view.ViewGroup) detail.findViewById(R.id.sales_attr_list)).getChildAt(1).performClick();
		// Child 1 of the spec list was picked just above, so the checkout shows 玫瑰荷叶茶 at 128.
		detail.findViewById(R.id.buy).performClick();
		HomeCommodityAddress checkout = Robolectric.buildActivity(HomeCommodityAddress.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		String shown = texts(checkout.getWindow().getDecorView());
		assertTrue(shown, shown.contains("玫瑰荷叶茶\n128") && shown.contains("¥128"));

		// Signing in from checkout: the login result is handed back by hand, and the login button
		// must then be gone.
		checkout.findViewById(R.id.btnLogin).performClick();
		Intent toLogin = shadowOf(checkout).getNextStartedActivity();
		// the phone is turned on the sign-in screen, which the system builds again
		AccountLogin login = Robolectric.buildActivity(AccountLogin.class, toLogin).setup().recreate().get();
		((EditText) login.findViewById(R.id.accountEdit)).setText(TestSupport.SEED_PHONE);
		EditText password = (EditText) login.findViewById(R.id.passWord);
		TestSupport.type(login, password);
		password.setText(TestSupport.SEED_PASSWORD);
		login.findViewById(R.id.loginButton).performClick();
		waitUntil(login::isFinishing);
		shadowOf(checkout).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
		assertEquals(View.GONE, checkout.findViewById(R.id.btnLogin).getVisibility());

		EditText receiver = (EditText) checkout.findViewById(R.id.receiver);
		TestSupport.type(checkout, receiver);
		receiver.setText("李四");
		pickRegion(checkout, R.id.edtRegion, 0);
		((EditText) checkout.findViewById(R.id.address)).setText("中山路2号");
		((EditText) checkout.findViewById(R.id.mobile)).setText("1390000");
		// A seven-digit mobile is refused before any order is sent.
		checkout.findViewById(R.id.btnSubmit).performClick();
		assertEquals("手机号码格式错误！", ShadowToast.getTextOfLatestToast());
		((EditText) checkout.findViewById(R.id.mobile)).setText("13900000000");

		checkout.findViewById(R.id.layoutOrderPayType).performClick();
		Intent chooser = shadowOf(checkout).getNextStartedActivity();
		HomeCommodityPayType payType = Robolectric.buildActivity(HomeCommodityPayType.class, chooser).setup().get();
		payType.findViewById(R.id.cash_payment).performClick();
		later(600);
		// later(600) lets the pay-type screen finish before its result code is passed back.
		shadowOf(checkout).receiveResult(chooser, shadowOf(payType).getResultCode(), null);
		assertEquals("货到付款", text(checkout, R.id.txtOrderPayType));

		checkout.findViewById(R.id.btnSubmit).performClick();
		waitUntil(checkout::isFinishing);
		Intent next = shadowOf(checkout).getNextStartedActivity();
		assertEquals(HomeCommodityComfire.class.getName(), next.getComponent().getClassName());
		OrderInfo order = (OrderInfo) next.getSerializableExtra("info");
		// The amount 138 is the 128 spec plus the 10 freight that CartJobsTest also sees for
		// province 0. paymode "0" follows cash on delivery.
		assertEquals("138", order.amount);
		assertEquals("0", order.paymode);
	}

	@Test
	public void cashOnDeliveryShowsTheMessageThenReturnsToTheHomeTab() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The cart tab is selected first, so the later switch to the home tab can be seen on this
		// activity.
		main.findViewById(R.id.main_tab_cart).performClick();
		HomeCommodityComfire confirm = confirm(newOrder("1021"));
		// A new confirmation shows 支付宝 by default. As a guest, changing the address is refused
		// with a toast.
		assertEquals("支付宝", text(confirm, R.id.txtPayType));
		confirm.findViewById(R.id.layoutAddress).performClick();
		assertEquals("登录后才能换地址哦！~", ShadowToast.getTextOfLatestToast());

		confirm.findViewById(R.id.layoutPayType).performClick();
		// No pay-type screen is built here. Result code 10000 is delivered straight, after which
		// the label reads 货到付款.
		shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), 10000, null);
		assertEquals("货到付款", text(confirm, R.id.txtPayType));
		confirm.findViewById(R.id.btnPay).performClick();
		answer("下单成功，请在收货时付款");
		assertTrue(confirm.isFinishing());
		// The home tab is checked only after later(1100), once the confirmation has already
		// finished.
		later(1100);
		assertTrue(main.findViewById(R.id.main_tab_home).isSelected());
	}

	@Test
	public void alipayAnswersUnpaidSoTheOrderStaysPayableUntilPaid() throws Exception {
		TestSupport.signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		OrderInfo order = newOrder("1011");
		HomeCommodityComfire confirm = confirm(order);
		confirm.findViewById(R.id.layoutAddress).performClick();
		// Signed in, the address row opens a chooser with the addreess flag set to true. The
		// MyAddress returned with RESULT_OK replaces the shown address.
		Intent chooseAddress = shadowOf(confirm).getNextStartedActivity();
		assertTrue(chooseAddress.getBooleanExtra("addreess", false));
		MyAddress other = new MyAddress();
		other.receiver = "王五";
		other.mobile = "13700000000";
		other.province = "浙江";
		other.city = "杭州";
		other.area = "西湖区";
		other.address = "湖滨路3号";
		shadowOf(confirm).receiveResult(chooseAddress, Activity.RESULT_OK, new Intent().putExtra("myAddress", other));
		assertEquals("浙江杭州西湖区湖滨路3号", text(confirm, R.id.address));

		confirm.findViewById(R.id.btnPay).performClick();
		// With PayTask unpaid, the dialog says 支付失败 and the confirmation finishes without
		// selecting the user tab.
		answer("支付失败");
		assertTrue(confirm.isFinishing());
		later(1100);
		assertFalse(main.findViewById(R.id.main_tab_user).isSelected());

		PayTask.setPaid(true);
		// A second confirmation for the same order can still be paid. Once it is paid, the user
		// tab is selected.
		HomeCommodityComfire again = confirm(order);
		again.findViewById(R.id.btnPay).performClick();
		answer("支付完成");
		later(1100);
		assertTrue(main.findViewById(R.id.main_tab_user).isSelected());
	}

	@Test
	public void payResultsAreReadFromTheirStatus() {
		// The parser reads the value in braces after resultStatus=, wherever that key sits. It
		// gives "0" when the key is missing or the input is null.
		AlipayHelper helper = new AlipayHelper(new Activity(), "", false);
		assertEquals("9000", helper.parseResultStatus("resultStatus={9000};memo={};result={ok}"));
		assertEquals("8000", helper.parseResultStatus("memo={};resultStatus={8000}"));
		assertEquals("0", helper.parseResultStatus("memo={没有状态}"));
		assertEquals("0", helper.parseResultStatus(null));
	}

	/**
	 * FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
	 * which is how the fragment for this tab is found.
	 */
	static ListView page(AccountMyOrder2 orders, int tab) {
		android.support.v4.app.Fragment page = orders.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
		return (ListView) page.getView().findViewById(R.id.lv_orders);
	}

	static int count(ListView list) {
		// Returning -1 before any adapter is set lets the waits run before the first load. The
		// wrapped adapter's count leaves out header and footer rows.
		return list.getAdapter() == null ? -1 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	static View card(ListView list, int i) {
		// Builds a detached row view and returns its layout_card, whose clicks the adapter wires.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list)
				.findViewById(R.id.layout_card);
	}

	/** My orders opened on the all tab, and its footer tapped for the second page of the 11. */
	static AccountMyOrder2 openAllOrders() {
		AccountMyOrder2 orders = Robolectric.buildActivity(AccountMyOrder2.class,
				new Intent().putExtra("location", 0)).setup().get();
		ListView all = page(orders, 0);
		waitUntil(() -> count(all) == 10);
		// The outer adapter's last position is the footer. Tapping it loads the next page, taking
		// the count from 10 to 11.
		all.getAdapter().getView(all.getAdapter().getCount() - 1, null, all).performClick();
		waitUntil(() -> count(all) == 11);
		return orders;
	}

	@Test
	public void myOrdersPagesItsTabsCancelsPaysAndOpensTheDetail() throws Exception {
		TestSupport.signIn();
		// Ten orders of spec 1041 stay unpaid. The eleventh, of spec 1021, is marked paid and set
		// to status "11", so tab 3 holds one order and tab 1 holds ten.
		OrderInfo first = newOrder("1041");
		for (int i = 0; i < 9; i++) {
			newOrder("1041");
		}
		OrderInfo shipped = newOrder("1021");
		ShopServer.notifyPaid(shipped.apporderno);
		ShopServer.setOrderStatus(shipped.orderId, "11");

		AccountMyOrder2 orders = openAllOrders();

		((android.view.ViewGroup) orders.findViewById(R.id.indicator)).getChildAt(3).performClick();
		ListView toReceive = page(orders, 3);
		waitUntil(() -> count(toReceive) == 1);
		assertTrue(texts(card(toReceive, 0).getRootView()).contains("待收货"));
		ListView toPay = page(orders, 1);
		waitUntil(() -> count(toPay) == 10);

		// Long-pressing the tenth unpaid card and confirming cancels that order. A new activity on
		// tab 1 then loads 9 orders, showing the server dropped it.
		card(toPay, 9).performLongClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.lv_dialog_exit_comfire).performClick();
		waitUntil(() -> count(toPay) == 9);
		ListView reopened = page(Robolectric.buildActivity(AccountMyOrder2.class,
				new Intent().putExtra("location", 1)).setup().get(), 1);
		waitUntil(() -> count(reopened) > 0);
		assertEquals(9, count(reopened));

		// the cancelled order, in a row that showed an unpaid one, reads as cancelled and pays nothing
		AccountMyOrder2 allOrders = openAllOrders();
		ListView everything = page(allOrders, 0);
		android.widget.ListAdapter rows = ((HeaderViewListAdapter) everything.getAdapter()).getWrappedAdapter();
		int cancelled = 0;
		// Finds the first row whose status is "10". Another row's view is then passed as
		// convertView, so the check covers a reused view being reset.
		while (!((cn.mivemex.lsmall.bean.MyOrderInfo) rows.getItem(cancelled)).status.equals("10")) {
			cancelled++;
		}
		View recycled = rows.getView(cancelled == 0 ? 1 : 0, null, everything);
		TextView status = (TextView) rows.getView(cancelled, recycled, everything).findViewById(R.id.tv_my_orders_zhifu);
		assertEquals("已取消", status.getText().toString());
		assertEquals(allOrders.getResources().getColor(R.color.text_dark), status.getCurrentTextColor());
		status.performClick();
		// Tapping that row's status label must start nothing.
		assertEquals(null, shadowOf(allOrders).getNextStartedActivity());

		// The first activity's unpaid list is used here. Its pay label opens the pay-type chooser,
		// and its card opens the order detail.
		View row = card(toPay, 0).getRootView();
		row.findViewById(R.id.tv_my_orders_zhifu).performClick();
		Intent pay = shadowOf(orders).getNextStartedActivity();
		assertEquals(HomeCommodityPayType.class.getName(), pay.getComponent().getClassName());
		card(toPay, 0).performClick();
		Intent detail = shadowOf(orders).getNextStartedActivity();
		assertEquals(AccountOrderDetial.class.getName(), detail.getComponent().getClassName());
	}

	/** The first card's intent of this tab of my orders. */
	static Intent openFromMyOrders(int tab, int viewId) {
		// Waits for exactly one order on the tab, so callers must leave one order there. The view
		// to tap is found from the card's root row.
		AccountMyOrder2 orders = Robolectric.buildActivity(AccountMyOrder2.class,
				new Intent().putExtra("location", tab)).setup().get();
		ListView list = page(orders, tab);
		waitUntil(() -> count(list) == 1);
		card(list, 0).getRootView().findViewById(viewId).performClick();
		return shadowOf(orders).getNextStartedActivity();
	}

	static String listTexts(ListView list) {
		StringBuilder out = new StringBuilder();
		// The adapter is checked on every pass, so a list with no adapter yields an empty string.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			out.append(texts(list.getAdapter().getView(i, null, list)));
		}
		return out.toString();
	}

	@Test
	public void orderDetailShowsItsFieldsPaysAndOpensItsGoods() throws Exception {
		TestSupport.signIn();
		OrderInfo order = newOrder("1011");
		AccountOrderDetial detail = Robolectric.buildActivity(AccountOrderDetial.class,
				openFromMyOrders(0, R.id.layout_card)).setup().get();
		// The fields are checked once the order number shows: 68 goods plus 10 freight minus 0
		// gives 78.
		waitUntil(() -> texts(detail.getWindow().getDecorView()).contains(order.apporderno));
		String shown = texts(detail.getWindow().getDecorView());
		for (String field : new String[] { "张三", "广州天河区", "天河路1号", "13900000000", "支付宝", "待付款",
				"含(1件)", "¥ 68", "+¥ 10", "-¥ 0", "¥ 78" }) {
			assertTrue(field + " in " + shown, shown.contains(field));
		}

		// Paying from the detail with cash on delivery finishes the chooser and shows the same
		// message as the confirmation dialog.
		detail.findViewById(R.id.account_button).performClick();
		HomeCommodityPayType pay = Robolectric.buildActivity(HomeCommodityPayType.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		pay.findViewById(R.id.cash_payment).performClick();
		waitUntil(pay::isFinishing);
		assertEquals("下单成功，请在收货时付款", ShadowToast.getTextOfLatestToast());

		detail.findViewById(R.id.order_goods_info).performClick();
		// The goods list opens goods 101 for spec 1011.
		AccountOrderList goods = Robolectric.buildActivity(AccountOrderList.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		ListView list = (ListView) goods.findViewById(R.id.listview);
		assertTrue(listTexts(list).contains("玫瑰荷叶茶"));
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals("101", shadowOf(goods).getNextStartedActivity().getStringExtra("goodsId"));
	}

	@Test
	public void aFinishedOrdersGoodsTakeACommentThatTheGoodsThenShow() throws Exception {
		TestSupport.signIn();
		OrderInfo order = newOrder("1011");
		ShopServer.notifyPaid(order.apporderno);
		// Paid and set to status "12", the order is the single one on tab 4. Its layout_action
		// opens the goods list for commenting.
		ShopServer.setOrderStatus(order.orderId, "12");
		AccountOrderList goods = Robolectric.buildActivity(AccountOrderList.class,
				openFromMyOrders(4, R.id.layout_action)).setup().get();
		ListView list = (ListView) goods.findViewById(R.id.listview);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent toComment = shadowOf(goods).getNextStartedActivity();

		AccountComments comment = Robolectric.buildActivity(AccountComments.class, toComment).setup().get();
		assertTrue(texts(comment.getWindow().getDecorView()).contains("玫瑰荷叶茶"));
		// An empty submit is refused. The typed text is then left with back, and a second screen
		// built from the same intent sends it.
		comment.findViewById(R.id.comments_submit).performClick();
		assertEquals("请输入内容，在评论！~", ShadowToast.getTextOfLatestToast());
		((EditText) comment.findViewById(R.id.comment_edittext)).setText("泡了一周，清香。");
		comment.findViewById(R.id.top_back_btn).performClick();
		later(500);

		comment = Robolectric.buildActivity(AccountComments.class, toComment).setup().get();
		((EditText) comment.findViewById(R.id.comment_edittext)).setText("泡了一周，清香。");
		comment.findViewById(R.id.comments_submit).performClick();
		AccountComments sent = comment;
		waitUntil(sent::isFinishing);
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

		HomeCommodityDetail detail = Robolectric.buildActivity(HomeCommodityDetail.class,
				new Intent().putExtra("goodsId", "101")).setup().get();
		waitUntil(() -> ((TextView) detail.findViewById(R.id.name)).getText().length() > 0);
		detail.findViewById(R.id.commodity_tab_evaluate).performClick();
		ListView comments = (ListView) detail.findViewById(R.id.commodity_pull_list);
		// The comment then shows on goods 101's evaluate tab.
		waitUntil(() -> listTexts(comments).contains("泡了一周，清香。"));
	}
}
