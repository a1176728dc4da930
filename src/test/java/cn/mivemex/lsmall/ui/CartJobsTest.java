/*
 * Drives the cart tab under Robolectric. Goods are added from detail or search screens, then a
 * newly built MainActivity's cart list is read row by row, and its totals, freight, form checks
 * and order hand-off are compared with fixed amounts. Every test starts from
 * TestSupport.freshStart(), and a further freshStart inside a test checks what the guest cart
 * keeps across a restart. Rows are read from detached adapter views, except when typing, which
 * needs the on-screen children. pickRegion is also imported by OrderJobsTest.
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
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.TestSupport;
import cn.mivemex.lsmall.bean.OrderInfo;
import cn.mivemex.wheel.widget.WheelView;

/** The cart tab, as a guest and signed in, and an order made from it. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.freshStart();
	}

	/** Opens a goods' detail and taps "add to cart". */
	static HomeCommodityDetail addFromDetail(String goodsId) {
		// Waits for R.id.name to get text before tapping, so the goods has loaded. Two calls for
		// the same goods give one cart row with quantity 2.
		HomeCommodityDetail detail = Robolectric.buildActivity(HomeCommodityDetail.class,
				new Intent().putExtra("goodsId", goodsId)).setup().get();
		waitUntil(() -> ((TextView) detail.findViewById(R.id.name)).getText().length() > 0);
		detail.findViewById(R.id.add_to_cart).performClick();
		return detail;
	}

	static MainActivity cartTab() {
		// Each call builds a new MainActivity, so the cart list is read afresh. Callers look at
		// the list only after later(100).
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_tab_cart).performClick();
		later(100);
		return main;
	}

	static View row(Activity main, int i) {
		ListView list = (ListView) main.findViewById(R.id.cartList);
		// Builds a detached view for position i with no convertView, so its texts and clicks come
		// from the adapter and not from the row drawn on screen.
		return list.getAdapter().getView(i, null, list);
	}

	/** Types the quantity into the shown row i's field, then taps the field of row `next`. */
	static void typeQuantity(Activity main, int i, String quantity, int next) {
		// Runs pending main-looper tasks first so the list has laid out its children, since
		// getChildAt below indexes on-screen children only.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) main.findViewById(R.id.cartList);
		EditText field = (EditText) list.getChildAt(i).findViewById(R.id.quantity_edit);
		TestSupport.type(main, field);
		field.setText(quantity);
		// Focusing another row's field follows the typing. The totals checked afterwards, such as
		// ¥272 for 4 × 68, reflect the typed number.
		TestSupport.type(main, (EditText) list.getChildAt(next).findViewById(R.id.quantity_edit));
	}

	/** Picks the province at this index of the region picker that the tap on the field opens. */
	static void pickRegion(Activity activity, int field, int province) {
		activity.findViewById(field).performClick();
		// The picker is the latest popup window. Index 0 reads back as 广东广州天河区 in the freight
		// test.
		View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((WheelView) picker.findViewById(R.id.wheelOne)).setCurrentItem(province);
		picker.findViewById(R.id.confirmBtn).performClick();
	}

	@Test
	public void guestCartKeepsItsGoodsAcrossRestartsAndEditsThem() throws Exception {
		// The freshStart between the two adds and the search checks that the guest cart survives a
		// restart before 清香绿茶 is added from the search results.
		addFromDetail("101");
		addFromDetail("101");
		TestSupport.freshStart();
		SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
				new Intent().putExtra("key", "清香绿茶")).setup().get();
		waitUntil(() -> search.findViewById(R.id.product_list) != null
				&& ((ListView) search.findViewById(R.id.product_list)).getAdapter() != null);
		// The search list carries header or footer rows, so the first goods row is taken from the
		// wrapped adapter.
		ListView found = (ListView) search.findViewById(R.id.product_list);
		((HeaderViewListAdapter) found.getAdapter()).getWrappedAdapter().getView(0, null, found)
				.findViewById(R.id.good_list_cart).performClick();

		MainActivity main = cartTab();
		ListView list = (ListView) main.findViewById(R.id.cartList);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(texts(row(main, 0)).contains("玫瑰荷叶茶"));
		assertTrue(texts(row(main, 0)).contains("2"));
		assertTrue(texts(row(main, 1)).contains("清香绿茶"));
		// ¥175 is 2 × ¥68 for 玫瑰荷叶茶 plus ¥39 for 清香绿茶. The ¥68 follows from ¥175 − ¥39, once row 1
		// alone gives ¥39.
		assertEquals("¥175", text(main, R.id.txtTotal));

		// Select-all starts on, so this tap clears every row (¥0). Selecting row 1 gives ¥39, and
		// the next tap selects everything again.
		main.findViewById(R.id.imgSelectAll).performClick();
		assertEquals("¥0", text(main, R.id.txtTotal));
		row(main, 1).findViewById(R.id.commodit_select_one).performClick();
		assertEquals("¥39", text(main, R.id.txtTotal));
		main.findViewById(R.id.imgSelectAll).performClick();

		main.findViewById(R.id.txtEdit).performClick();
		assertEquals("完成", text(main, R.id.txtEdit));
		// In edit mode row 0 goes from 2 to 3. Row 1, at 1, is refused with a toast and stays at
		// 1, so after edit mode ends the total is 3 × 68 + 39 = 243.
		row(main, 0).findViewById(R.id.increase).performClick();
		row(main, 1).findViewById(R.id.decrease).performClick();
		assertEquals("商品数量不能少于0 哦 ！~", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.txtEdit).performClick();
		assertEquals("¥243", text(main, R.id.txtTotal));
		main.findViewById(R.id.txtEdit).performClick();
		// Typing 4 into row 0 and deleting row 1 leaves one row worth 4 × 68 = 272.
		typeQuantity(main, 0, "4", 1);
		row(main, 1).findViewById(R.id.delete).performClick();
		assertEquals(1, list.getAdapter().getCount());
		main.findViewById(R.id.txtEdit).performClick();
		assertEquals("¥272", text(main, R.id.txtTotal));

		// After another restart the edited cart reads back as one row of quantity 4. Deleting it
		// shows the empty view.
		TestSupport.freshStart();
		MainActivity again = cartTab();
		ListView list2 = (ListView) again.findViewById(R.id.cartList);
		waitUntil(() -> list2.getAdapter() != null);
		assertEquals(1, list2.getAdapter().getCount());
		assertTrue(texts(row(again, 0)).contains("4"));
		row(again, 0).findViewById(R.id.delete).performClick();
		assertEquals(View.VISIBLE, again.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void freightIsTenToGuangdongEighteenElsewhereAndFreeFrom150() {
		addFromDetail("102");
		MainActivity main = cartTab();
		waitUntil(() -> ((ListView) main.findViewById(R.id.cartList)).getAdapter() != null);
		assertEquals("¥39", text(main, R.id.txtTotal));
		// Province 0 adds ¥10 freight (39 + 10 = 49), and province 3 adds ¥18 (39 + 18 = 57).
		pickRegion(main, R.id.editAddress, 0);
		assertEquals("广东广州天河区", text(main, R.id.editAddress));
		assertEquals("¥10", text(main, R.id.txtFreight));
		assertEquals("¥49", text(main, R.id.txtTotal));
		pickRegion(main, R.id.editAddress, 3);
		assertEquals("¥18", text(main, R.id.txtFreight));
		assertEquals("¥57", text(main, R.id.txtTotal));

		main.findViewById(R.id.txtEdit).performClick();
		// Three increases make the quantity 4, so the goods reach 4 × 39 = 156. Freight then drops
		// to ¥0 and the total is the goods alone.
		for (int i = 0; i < 3; i++) {
			row(main, 0).findViewById(R.id.increase).performClick();
		}
		main.findViewById(R.id.txtEdit).performClick();
		assertEquals("¥0", text(main, R.id.txtFreight));
		assertEquals("¥156", text(main, R.id.txtTotal));
	}

	@Test
	public void anEmptyOrInvalidOrderFormIsRefused() {
		addFromDetail("102");
		MainActivity main = cartTab();
		waitUntil(() -> ((ListView) main.findViewById(R.id.cartList)).getAdapter() != null);
		// With nothing filled in, submit is refused, and a ten-digit mobile is refused next.
		// Neither attempt starts an activity.
		main.findViewById(R.id.btnSubmit).performClick();
		assertEquals("订单信息不完整！~", ShadowToast.getTextOfLatestToast());
		fillForm(main, "1380000000");
		main.findViewById(R.id.btnSubmit).performClick();
		assertEquals("请输入正确11位手机号码", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	static void fillForm(MainActivity main, String mobile) {
		((EditText) main.findViewById(R.id.editReceiver)).setText("张三");
		pickRegion(main, R.id.editAddress, 0);
		((EditText) main.findViewById(R.id.editAddress2)).setText("天河路1号");
		((EditText) main.findViewById(R.id.editMobile)).setText(mobile);
	}

	@Test
	public void signedInCartTakesTheGuestCartAndSendsChangesToTheServer() {
		addFromDetail("101");
		addFromDetail("101");
		TestSupport.signIn();
		// Signing in empties the locally stored "car" entry, so this wait ends once the guest's
		// goods have left local storage. The toast after the next add marks that the add finished.
		waitUntil(() -> cn.mivemex.lsmall.app.AppApplication.getDataStore(RuntimeEnvironment.getApplication())
				.load("car") == null);
		addFromDetail("102");
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

		MainActivity main = cartTab();
		ListView list = (ListView) main.findViewById(R.id.cartList);
		// Two rows and ¥175 again: the guest's two 玫瑰荷叶茶 plus the 清香绿茶 added after sign-in.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("¥175", text(main, R.id.txtTotal));
		main.findViewById(R.id.txtEdit).performClick();
		row(main, 0).findViewById(R.id.increase).performClick();
		waitUntil(() -> "已修改".equals(ShadowToast.getTextOfLatestToast()));
		// Clearing the toast makes the next wait need a new 已修改 toast. Otherwise the toast left
		// over from the increase would end that wait at once.
		ShadowToast.reset();
		typeQuantity(main, 0, "5", 1);
		waitUntil(() -> "已修改".equals(ShadowToast.getTextOfLatestToast()));
		row(main, 1).findViewById(R.id.delete).performClick();
		waitUntil(() -> list.getAdapter().getCount() == 1);

		// A new MainActivity reads the cart again, so the single row with quantity 5 shows the
		// changes were kept and not just drawn.
		MainActivity again = cartTab();
		ListView list2 = (ListView) again.findViewById(R.id.cartList);
		waitUntil(() -> list2.getAdapter() != null);
		assertEquals(1, list2.getAdapter().getCount());
		String first = texts(row(again, 0));
		assertTrue(first, first.contains("玫瑰荷叶茶") && first.contains("5"));
	}

	@Test
	public void anOrderFromTheCartOpensItsConfirmation() {
		addFromDetail("102");
		MainActivity main = cartTab();
		waitUntil(() -> ((ListView) main.findViewById(R.id.cartList)).getAdapter() != null);
		fillForm(main, "13900000000");

		// The chooser's result is handed back with receiveResult, since the pay-type activity is
		// built apart from main.
		main.findViewById(R.id.rlCheckoutBar).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		HomeCommodityPayType payType = Robolectric.buildActivity(HomeCommodityPayType.class, chooser).setup().get();
		payType.findViewById(R.id.cash_payment).performClick();
		later(600);
		assertTrue(payType.isFinishing());
		shadowOf(main).receiveResult(chooser, shadowOf(payType).getResultCode(), null);
		assertEquals("货到付款", text(main, R.id.txtPayType));

		main.findViewById(R.id.btnSubmit).performClick();
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent confirm = shadowOf(main).getNextStartedActivity();
		assertEquals(HomeCommodityComfire.class.getName(), confirm.getComponent().getClassName());
		OrderInfo order = (OrderInfo) confirm.getSerializableExtra("info");
		assertEquals("0", order.paymode);
		// The amount 49 is the ¥39 goods plus ¥10 freight for province 0. paymode "0" follows the
		// cash-on-delivery choice.
		assertEquals("49", order.amount);
		HomeCommodityComfire shown = Robolectric.buildActivity(HomeCommodityComfire.class, confirm).setup().get();
		String all = texts(shown.getWindow().getDecorView());
		// The confirmation joins region and street into one address line.
		assertTrue(all, all.contains("张三") && all.contains("广东广州天河区天河路1号") && all.contains(order.apporderno));
		assertEquals("确认提交", text(shown, R.id.btnPay));
	}
}
