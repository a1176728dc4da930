/*
 * Drives the shop screens under Robolectric and checks what they show and which screens they
 * start. Each test builds an activity with open, waits for its asynchronous loads with waitUntil,
 * then taps views and reads the started intent through opened or openedClass. Toasts are caught
 * with toastAfter, and the server's copy of the cart is read back through ApiClient in serverCart.
 * The helpers layout, pull and scrollToBottom give lists a size and the touch or scroll events
 * they need, because rows and paging only appear once those happen.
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

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.TestSupport;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.CommodityDetail;

/** The shop: home, category menu, series list, search and goods detail, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

	@Before
	public void setUp() throws Exception {
		// Runs before every test, so assertions such as reading cartList.list.get(0) as the item
		// added in that test start from the state freshStart leaves.
		TestSupport.freshStart();
	}

	/** The screen the activity opened last. */
	private static Intent opened(Activity activity) {
		// Robolectric removes the intent it returns from its record, so a later assertNull holds
		// only if nothing was started since the last read.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String openedClass(Activity activity) {
		Intent next = opened(activity);
		// Null when nothing was started; otherwise the intent is expected to name its target
		// class.
		return next == null ? null : next.getComponent().getClassName();
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup takes the activity through create, start and resume and makes it visible, so its
		// views exist and its loads have begun.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void homeShowsItsPartsAndOpensGoodsSeriesBannersAndPromo() {
		MainActivity main = open(MainActivity.class, new Intent());
		View content = main.findViewById(R.id.real_tab_content);
		// The home content fills in asynchronously; polling for a goods name shows the server
		// reply has been drawn.
		waitUntil(() -> texts(content).contains("玫瑰荷叶茶"));
		assertEquals("新会员满150元包邮", text(main, R.id.tv_headV_title));
		String shown = texts(content);
		assertTrue(shown.contains("热卖推荐") && shown.contains("新品上架") && shown.contains("清香绿茶"));
		// The expert grid is read as the first child of linearLayout2, and the server is expected
		// to give it two entries.
		GridView experts = (GridView) ((ViewGroup) main.findViewById(R.id.linearLayout2)).getChildAt(0);
		assertEquals(2, experts.getAdapter().getCount());

		// the banners scroll on their own
		ViewPager banners = (ViewPager) main.findViewById(R.id.top_banners);
		assertEquals(3, banners.getAdapter().getCount());
		// The pager starts at item 0; waiting for item 1 proves it advances with no touch.
		waitUntil(() -> banners.getCurrentItem() == 1);

		// a tap opens a goods, an expert's share or a message by the banner's type
		Set<String> targets = new HashSet<>();
		// Each tap's intent is taken at once, and the set ignores order, so three banners must
		// reach three different screens.
		for (int i = 0; i < banners.getChildCount(); i++) {
			banners.getChildAt(i).performClick();
			targets.add(openedClass(main));
		}
		assertEquals(new HashSet<>(List.of(HomeCommodityDetail.class.getName(), DaRenDetail.class.getName(),
				MessageDetailActivity.class.getName())), targets);

		main.findViewById(R.id.headView_scan).performClick();
		Intent promo = opened(main);
		assertEquals(MessageDetailActivity.class.getName(), promo.getComponent().getClassName());
		// The extra defaults to 0 here, so reading 1 proves the promo set it.
		assertEquals(1, promo.getIntExtra("homeMsgId", 0));

		main.findViewById(R.id.saleGoodsLayout1).performClick();
		Intent goods = opened(main);
		assertEquals("101", ((CommodityDetail) goods.getSerializableExtra("detail")).goodsId);
		// The same intent the home screen built is handed to the detail screen, which must load
		// goods 101 from it.
		HomeCommodityDetail detail = open(HomeCommodityDetail.class, goods);
		waitUntil(() -> "玫瑰荷叶茶".equals(text(detail, R.id.name)));

		main.findViewById(R.id.home_button_1).performClick();
		Intent series = opened(main);
		assertEquals(GoodsSeriesActivity.class.getName(), series.getComponent().getClassName());
		// Defaulting to 0 again, so 1 shows the first home button passes its category id.
		assertEquals(1, series.getIntExtra("typeId", 0));
		assertEquals("热卖推荐", series.getStringExtra("typeName"));
	}

	/** Lays the view out on a phone-sized screen, as the window does for a shown screen. */
	private static void layout(View view) {
		// Both specs are EXACTLY, so the view is forced to 480 by 800 whatever its layout params
		// ask for.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		// Without a measure and layout a ListView creates no child rows, and texts or getChildAt
		// would find nothing.
		view.layout(0, 0, 480, 800);
	}

	/** The user's pull on a list's top and letting go. */
	private static void pull(View list) {
		long t = android.os.SystemClock.uptimeMillis();
		// All three events share the down time t, so the list sees one gesture: press at y 10,
		// drag to y 500 after 50 ms, release there after 100 ms.
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 500, 0));
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 500, 0));
	}

	/** The list coming to rest at its last row. */
	private static void scrollToBottom(ListView list) {
		// Laying out first lets the list know which rows are on screen before it is told scrolling
		// has stopped.
		layout(list);
		((android.widget.AbsListView.OnScrollListener) list).onScrollStateChanged(list,
				android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	private static String toastAfter(Runnable action) {
		// Clearing the last toast first makes waitUntil wait for the toast this action causes,
		// even when it follows a server reply.
		ShadowToast.reset();
		action.run();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void categoryMenuShowsTabsSubCategoriesGoodsLinksAndSearch() {
		MainActivity main = open(MainActivity.class, new Intent());
		// The left header button switches home to the category menu.
		main.findViewById(R.id.headView_btn_left).performClick();
		ViewPager tabs = (ViewPager) main.findViewById(R.id.tabPager);
		// Waiting for three pages means every category tab has its page made.
		waitUntil(() -> tabs.getAdapter() != null && tabs.getChildCount() == 3);
		View indicator = main.findViewById(R.id.tabIndicator);
		// texts gives each shown string followed by a newline, so this checks the three tab names
		// in order.
		assertEquals("减肥茶\n代餐\n运动\n", texts(indicator));
		ExpandableListView list = (ExpandableListView) tabs.getChildAt(0).findViewById(R.id.categoryList);
		waitUntil(() -> list.getExpandableListAdapter() != null);
		list.expandGroup(0);
		layout(list);
		// The group is expanded and laid out first so its goods rows exist; the group header comes
		// before its goods.
		assertTrue(texts(list).contains("花草茶\n玫瑰荷叶茶\n绿茶\n"));
		// Child 0 is the group row, so child 1 is the first goods row, expected to be goods 101.
		list.getChildAt(1).performClick();
		Intent goods = opened(main);
		assertEquals(HomeCommodityDetail.class.getName(), goods.getComponent().getClassName());
		assertEquals("101", ((CommodityDetail) goods.getSerializableExtra("detail")).goodsId);

		// a tab tap shows that category's sub-categories
		((ViewGroup) ((ViewGroup) indicator).getChildAt(0)).getChildAt(1).performClick();
		assertEquals(1, tabs.getCurrentItem());
		// Pages stay in the pager once made, so child 1 is the second category's page.
		ExpandableListView second = (ExpandableListView) tabs.getChildAt(1).findViewById(R.id.categoryList);
		waitUntil(() -> second.getExpandableListAdapter() != null);
		layout(second);
		assertEquals("代餐粉\n代餐棒\n", texts(second));

		TextView last = (TextView) main.findViewById(R.id.bottom_t4);
		// The four bottom links fill in after a server reply; waiting for the last one means all
		// are set.
		waitUntil(() -> "加厚瑜伽垫".equals(last.getText().toString()));
		int[] links = { R.id.bottom_t1, R.id.bottom_t2, R.id.bottom_t3, R.id.bottom_t4 };
		String[] goodsIds = { "101", "103", "105", "106" };
		// Each link must pass its goods id as a string extra, paired by index with goodsIds.
		for (int i = 0; i < 4; i++) {
			main.findViewById(links[i]).performClick();
			assertEquals(goodsIds[i], opened(main).getStringExtra("goodsId"));
		}

		main.findViewById(R.id.btnSearch).performClick();
		// The search button and the search icon must both open the search screen.
		assertEquals(SearchActivity.class.getName(), openedClass(main));
		main.findViewById(R.id.imgSearch).performClick();
		assertEquals(SearchActivity.class.getName(), openedClass(main));
	}

	/** The page of the series list at the index (pages stay in the pager once made). */
	private static ListView seriesPage(GoodsSeriesActivity series, int index) {
		ViewPager pager = (ViewPager) series.findViewById(R.id.serierPager);
		waitUntil(() -> {
			// A page not made yet leaves the pager with too few children, so the wait goes on.
			if (pager.getChildCount() <= index) {
				return false;
			}
			ListView list = (ListView) pager.getChildAt(index).findViewById(R.id.product_list);
			// More than two items means the page has loaded beyond position 1, the position
			// firstRow reads.
			return list.getAdapter() != null && list.getAdapter().getCount() > 2;
		});
		return (ListView) pager.getChildAt(index).findViewById(R.id.product_list);
	}

	private static String firstRow(ListView list) {
		// Position 1 is read as the first goods; the item click below on position 1 opens goods
		// 101, whose name the hot page lists there.
		return ((CommodityDetail) list.getAdapter().getItem(1)).goodsName;
	}

	@Test
	public void seriesListSortsPagesOpensGoodsAndAddsToTheCart() {
		Intent intent = new Intent().putExtra("typeId", 1).putExtra("typeName", "减肥茶");
		GoodsSeriesActivity series = open(GoodsSeriesActivity.class, intent);
		assertEquals("减肥茶", text(series, R.id.top_title_view));
		ListView hot = seriesPage(series, 0);
		// Four items in all on the first page of this category.
		assertEquals(4, hot.getAdapter().getCount());
		assertEquals("玫瑰荷叶茶", firstRow(hot));
		assertEquals("清香绿茶", firstRow(seriesPage(series, 1)));

		// tab tap and swipe both move the page and its tab
		series.findViewById(R.id.serierTab2).performClick();
		ViewPager pager = (ViewPager) series.findViewById(R.id.serierPager);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(series.findViewById(R.id.serierTab2).isSelected());
		// A swipe is modelled by setting the page directly; the tabs must follow it, selecting tab
		// 3 and clearing tab 2.
		pager.setCurrentItem(2);
		assertTrue(series.findViewById(R.id.serierTab3).isSelected());
		assertFalse(series.findViewById(R.id.serierTab2).isSelected());
		assertEquals("清香绿茶", firstRow(seriesPage(series, 2)));

		// the next page: by pull and by scrolling to the bottom (the category has no more goods)
		assertEquals("暂无数据", toastAfter(() -> pull(hot)));
		assertEquals("暂无数据", toastAfter(() -> scrollToBottom(hot)));
		// The failed page requests leave the four loaded items unchanged.
		assertEquals(4, hot.getAdapter().getCount());

		// Position 1 with id 0 matches the row firstRow reads, so goods 101 opens.
		hot.performItemClick(null, 1, 0);
		assertEquals("101", opened(series).getStringExtra("goodsId"));

		// getView with no convertView builds a fresh row, so its cart button can be tapped without
		// the row being on screen.
		View row = hot.getAdapter().getView(2, null, hot);
		// As a guest the add goes to the local cartList, whose first entry must carry spec 1021.
		assertEquals("添加成功！~", toastAfter(() -> row.findViewById(R.id.good_list_cart).performClick()));
		assertEquals("1021", AppApplication.cartList.list.get(0).goodsSpecId);
		TestSupport.signIn();
		View first = hot.getAdapter().getView(1, null, hot);
		// Once signed in the same button adds to the server cart instead, with a different toast.
		assertEquals("已加入购物车", toastAfter(() -> first.findViewById(R.id.good_list_cart).performClick()));
		assertTrue(serverCart().contains("玫瑰荷叶茶"));
	}

	/** The signed-in user's cart as the server holds it. */
	private static String serverCart() {
		// A one-element array lets the callback lambda hand its reply out; waitUntil polls until
		// it is filled.
		String[] reply = new String[1];
		ApiClient.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getCartList(r -> reply[0] = r);
		waitUntil(() -> reply[0] != null);
		return reply[0];
	}

	@Test
	public void searchFindsGoodsPagesOnAndTellsNoMatch() {
		SearchActivity search = open(SearchActivity.class, new Intent());
		EditText box = (EditText) search.findViewById(R.id.searchbox);
		TestSupport.type(search, box);
		// Searching right after TestSupport.type, with the box still holding no set text, must
		// start nothing.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertNull(opened(search));
		box.setText("茶");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent intent = opened(search);
		// The typed word travels to the results screen as the key extra.
		assertEquals("茶", intent.getStringExtra("key"));

		SearchResultActivity results = open(SearchResultActivity.class, intent);
		// The product list is looked up again until it exists, since the results may not be in the
		// view tree at first.
		waitUntil(() -> results.findViewById(R.id.product_list) != null);
		ListView list = (ListView) results.findViewById(R.id.product_list);
		// Each result row shows the goods name followed by its comment count.
		assertTrue(texts(list).contains("玫瑰荷叶茶\n1条评论"));
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("暂无数据", toastAfter(() -> scrollToBottom(list)));

		// A word with no matching goods must end with the not-found text in the status view.
		SearchResultActivity none = open(SearchResultActivity.class, new Intent().putExtra("key", "咖啡"));
		TextView status = (TextView) none.findViewById(R.id.tv_status);
		waitUntil(() -> "没有找到合适的产品".equals(status.getText().toString()));
	}

	private static HomeCommodityDetail openGoods(String goodsId, String name) {
		HomeCommodityDetail detail = open(HomeCommodityDetail.class, new Intent().putExtra("goodsId", goodsId));
		waitUntil(() -> name.equals(text(detail, R.id.name)));
		return detail;
	}

	private static String html(Activity activity, int id) {
		// Reads the HTML most recently given to the WebView through loadDataWithBaseURL.
		return shadowOf((android.webkit.WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void goodsDetailShowsTheGoodsAndBuysTheChosenSpec() {
		// Signing in first sends the cart add to the server and lets the favourite succeed.
		TestSupport.signIn();
		HomeCommodityDetail detail = openGoods("101", "玫瑰荷叶茶");
		assertEquals("¥68", text(detail, R.id.price));
		assertEquals("¥98", text(detail, R.id.price_market));
		// Goods 101 is expected to show two main images.
		assertEquals(2, ((ViewGroup) detail.findViewById(R.id.commodity_main_image_list)).getChildCount());
		assertTrue(html(detail, R.id.commodity_desc).contains("玫瑰与荷叶"));
		// The spec tab loads its own HTML into a separate WebView.
		detail.findViewById(R.id.commodity_tab_sepcification).performClick();
		assertTrue(html(detail, R.id.commodity_sepc).contains("每盒30袋"));

		LinearLayout specs = (LinearLayout) detail.findViewById(R.id.sales_attr_list);
		assertEquals("30袋装\n60袋装\n", texts(specs));
		specs.getChildAt(1).performClick();
		// Tapping the second spec selects it only, and the price follows the chosen spec.
		assertTrue(specs.getChildAt(1).isSelected() && !specs.getChildAt(0).isSelected());
		assertEquals("¥128", text(detail, R.id.price));
		detail.findViewById(R.id.increase_button).performClick();
		assertEquals("2", text(detail, R.id.quantity));
		assertEquals("已加入购物车", toastAfter(() -> detail.findViewById(R.id.add_to_cart).performClick()));
		String cart = serverCart();
		// The reply must hold the chosen spec, not the other, with quantity 2 from the one
		// increase; the message shows the reply when this fails.
		assertTrue(cart, cart.contains("60袋装") && !cart.contains("30袋装") && cart.contains("\"qty\":\"2\""));
		assertEquals("收藏成功", toastAfter(() -> detail.findViewById(R.id.favorite_add).performClick()));

		detail.findViewById(R.id.commodity_tab_evaluate).performClick();
		ListView comments = (ListView) detail.findViewById(R.id.commodity_pull_list);
		// The evaluate tab loads comments asynchronously; three items are expected.
		waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 3);
		layout(comments);
		assertTrue(texts(comments).contains("乐瘦会员\n味道清香，喝了一个月。\n商城客服：\n谢谢您的支持！\n"));
		// Scrolling to the bottom asks for more comments and gets the no-more-comments toast.
		assertEquals("暂无评论信息", toastAfter(() -> scrollToBottom(comments)));

		detail.findViewById(R.id.share).performClick();
		Intent share = opened(detail);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// The chooser wraps the send intent, whose text ends with the goods page address for goods
		// 101.
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("goodsDetail.do?goodsId=101"));
		detail.findViewById(R.id.contact_us).performClick();
		// Contact must start an intent whose data is this tel URI.
		assertEquals("tel:4000000000", opened(detail).getDataString());

		detail.findViewById(R.id.buy).performClick();
		Intent buy = opened(detail);
		assertEquals(HomeCommodityAddress.class.getName(), buy.getComponent().getClassName());
		CommodityDetail bought = (CommodityDetail) ((List<?>) buy.getSerializableExtra("commodity")).get(0);
		// The buy intent carries a list whose first goods holds spec 1012 and quantity 2, the
		// choices made above.
		assertEquals("1012", bought.currentSpecId);
		assertEquals("2", bought.qty);

		View scroll = detail.findViewById(R.id.commodity_scroll_view);
		// The scroll view needs a size before scrollTo has any effect.
		layout(scroll);
		scroll.scrollTo(0, 100);
		assertEquals(100, scroll.getScrollY());
		detail.findViewById(R.id.back_top).performClick();
		// Time is moved on by a second, then computeScroll is called as a drawn frame would, so
		// the scroll back to the top is complete.
		later(1000);
		scroll.computeScroll(); // the next frame drawn
		assertEquals(0, scroll.getScrollY());
	}

	@Test
	public void goodsDetailRulesForGuestsQuantityStockAndReplies() {
		HomeCommodityDetail detail = openGoods("101", "玫瑰荷叶茶");
		((ViewGroup) detail.findViewById(R.id.sales_attr_list)).getChildAt(1).performClick();
		// As a guest the cart add is kept locally, with the chosen second spec 1012 and its amount
		// 128.
		assertEquals("添加成功！~", toastAfter(() -> detail.findViewById(R.id.add_to_cart).performClick()));
		assertEquals("1012", AppApplication.cartList.list.get(0).goodsSpecId);
		assertEquals("128", AppApplication.cartList.list.get(0).goodsSpecAmount);
		// Favouriting needs an account; a guest gets a prompt instead.
		assertEquals("需要先登录哦！~", toastAfter(() -> detail.findViewById(R.id.favorite_add).performClick()));
		// At quantity 1 a decrease is refused and the quantity stays 1.
		assertEquals("商品数量不能少于1 哦 ！~", toastAfter(() -> detail.findViewById(R.id.decrease_button).performClick()));
		assertEquals("1", text(detail, R.id.quantity));
		((EditText) detail.findViewById(R.id.quantity)).setText("");
		// An empty quantity followed by an increase must give 1.
		detail.findViewById(R.id.increase_button).performClick();
		assertEquals("1", text(detail, R.id.quantity));
		((EditText) detail.findViewById(R.id.quantity)).setText("0");
		// A quantity of 0 blocks buying, and no screen opens.
		assertEquals("商品数量不能少于1 哦 ！~", toastAfter(() -> detail.findViewById(R.id.buy).performClick()));
		assertNull(opened(detail));

		// a recycled comment row shows its own replies only
		detail.findViewById(R.id.commodity_tab_evaluate).performClick();
		ListView comments = (ListView) detail.findViewById(R.id.commodity_pull_list);
		waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 3);
		View row = comments.getAdapter().getView(1, null, comments);
		// Passing the first row back as convertView models a recycled row; it must then hold one
		// reply view.
		row = comments.getAdapter().getView(1, row, comments);
		assertEquals(1, ((ViewGroup) row.findViewById(R.id.service_layout)).getChildCount());

		HomeCommodityDetail soldOut = openGoods("107", "软木瑜伽砖");
		// Goods 107 has no stock, so the sold-out mark shows and buying is refused.
		assertEquals(View.VISIBLE, soldOut.findViewById(R.id.stock_out_mark).getVisibility());
		assertEquals("此产品暂时缺货，请选择其他产品", toastAfter(() -> soldOut.findViewById(R.id.buy).performClick()));
		assertNull(opened(soldOut));
		// goods that failed to load are neither shared nor put in the cart
		HomeCommodityDetail missing = openGoodsFailing();
		// Goods that failed to load refuse share and cart add with the same toast.
		assertEquals("商品信息不全！~", toastAfter(() -> missing.findViewById(R.id.share).performClick()));
		assertEquals("商品信息不全！~", toastAfter(() -> missing.findViewById(R.id.add_to_cart).performClick()));
	}

	private static HomeCommodityDetail openGoodsFailing() {
		HomeCommodityDetail detail = open(HomeCommodityDetail.class, new Intent().putExtra("goodsId", "999"));
		// Goods id 999 is expected to fail, leaving the failure text in the message view.
		waitUntil(() -> "获取资料失败".equals(text(detail, R.id.message)));
		return detail;
	}
}
