/*
 * Exercises the experts tab, a share's detail, a home banner and the slimming recommendation
 * screens under Robolectric, with each test starting from TestSupport.freshStart(). Activities are
 * built directly and the test waits until their content shows. It then checks joined view texts
 * and the intents that taps start. Collecting a share is checked both signed in and signed out,
 * and the last test edits ShopServer's data by reflection to empty one recommendation list.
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

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.TestSupport;
import cn.mivemex.lsmall.bean.DaRenList;
import server.ShopServer;

/** The experts tab with its shares, a share's detail, and the slimming recommendations. */
@RunWith(RobolectricTestRunner.class)
public class ExpertsJobsTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.freshStart();
	}

	private static MainActivity home() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits until the home content shows 玫瑰荷叶茶, so later taps hit loaded views.
		waitUntil(() -> texts(main.findViewById(R.id.real_tab_content)).contains("玫瑰荷叶茶"));
		return main;
	}

	/** The experts tab's list that shows the share of this title. */
	private static ListView sharesOf(MainActivity main, String title) {
		main.findViewById(R.id.main_tab_daren).performClick();
		ViewPager pager = (ViewPager) main.findViewById(R.id.category_pager);
		// Waits until the pager is visible and some page holds the title, then returns that page's
		// talent_list. It returns null if no child page has the title.
		waitUntil(() -> pager.getVisibility() == View.VISIBLE && texts(pager).contains(title));
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (texts(pager.getChildAt(i)).contains(title)) {
				return (ListView) pager.getChildAt(i).findViewById(R.id.talent_list);
			}
		}
		return null;
	}

	private static View row(ListView list, int position) {
		// getChildAt counts only attached children, starting from the first visible one, so the
		// adapter position is shifted by getFirstVisiblePosition.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	@Test
	public void expertsTabListsEachCategoryAndARowOpensItsShareAndCollectsIt() {
		TestSupport.signIn();
		MainActivity main = home();
		ListView list = sharesOf(main, "三个月瘦了十斤");
		assertEquals("产后瘦身\n运动减脂\n", texts(main.findViewById(R.id.category_heading)));
		waitUntil(() -> texts(main.findViewById(R.id.category_pager)).contains("跳绳减脂记"));
		// Position 1 is the first share row. The expected strings show that texts ends each view's
		// text with a newline.
		View row = row(list, 1);
		assertTrue(texts(row).contains("小美\n28\n产后瘦身\n"));
		assertTrue(texts(row).contains("每天一杯玫瑰荷叶茶，配合散步。"));
		assertTrue(texts(row).contains("减肥10斤\n收藏\n3\n"));

		// Both the item click and the content tap start DaRenDetail. getNextStartedActivity
		// returns the two intents in order, each with shareId "1".
		list.performItemClick(row, 1, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(DaRenDetail.class.getName(), detail.getComponent().getClassName());
		row.findViewById(R.id.expert_content).performClick();
		assertEquals("1", ((DaRenList) detail.getSerializableExtra("info")).shareId);
		assertEquals("1", ((DaRenList) shadowOf(main).getNextStartedActivity().getSerializableExtra("info")).shareId);

		TextView count = (TextView) row.findViewById(R.id.expert_collections);
		// A signed-in collect raises the shown count from 3 to 4 once 收藏成功 appears.
		row.findViewById(R.id.expert_collect_button).performClick();
		waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("4", count.getText().toString());

		// Position 2 lies past the shares. Tapping it gets 暂无数据, and the list still holds 3 rows.
		list.getAdapter().getView(2, null, list).performClick();
		waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, list.getCount());
	}

	@Test
	public void collectingTwiceOrSignedOutLeavesTheCount() {
		MainActivity main = home();
		View row = row(sharesOf(main, "跳绳减脂记"), 1);
		TextView count = (TextView) row.findViewById(R.id.expert_collections);
		// Signed out, collecting only asks to sign in and the count stays 1. Signed in, the first
		// collect makes it 2, and the second is refused with 您已经收藏过了, leaving 2.
		row.findViewById(R.id.expert_collect_button).performClick();
		waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1", count.getText().toString());

		TestSupport.signIn();
		row.findViewById(R.id.expert_collect_button).performClick();
		waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		row.findViewById(R.id.expert_collect_button).performClick();
		waitUntil(() -> "您已经收藏过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2", count.getText().toString());
	}

	@Test
	public void shareDetailFromTheHomeStripShowsTheShareItsGoodsAndArticleLinks() {
		MainActivity main = home();
		ViewGroup strip = (ViewGroup) main.findViewById(R.id.linearLayout2);
		// The strip's last child is the shares grid, and cell 1 starts a DaRenDetail intent.
		GridView cells = (GridView) strip.getChildAt(strip.getChildCount() - 1);
		cells.getAdapter().getView(1, null, cells).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		DaRenDetail detail = Robolectric.buildActivity(DaRenDetail.class, intent).setup().get();
		View page = detail.findViewById(R.id.scrollViews);
		// The detail's scroll view turns visible once loaded, and the title and the share's fields
		// are checked only after that.
		waitUntil(() -> page.getVisibility() == View.VISIBLE);
		assertEquals("三个月瘦了十斤", text(detail, R.id.top_title_view));
		assertTrue(texts(page).contains("小美\n28\n162\n产后瘦身\n"));
		assertTrue(texts(page).contains("玫瑰荷叶茶"));
		WebView article = (WebView) detail.findViewById(R.id.daren_detial_content);
		assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("每天一杯玫瑰荷叶茶"));

		detail.findViewById(R.id.goodsButton).performClick();
		assertEquals("101", shadowOf(detail).getNextStartedActivity().getStringExtra("goodsId"));
		detail.findViewById(R.id.goodsImage).performClick();
		assertEquals("101", shadowOf(detail).getNextStartedActivity().getStringExtra("goodsId"));
		// The article's WebViewClient claims the link by returning true and opens WebDetail with
		// the URL instead.
		assertTrue(shadowOf(article).getWebViewClient().shouldOverrideUrlLoading(article, "http://example.com/tea"));
		Intent web = shadowOf(detail).getNextStartedActivity();
		assertEquals(WebDetail.class.getName(), web.getComponent().getClassName());
		assertEquals("http://example.com/tea", web.getStringExtra("url"));
		// the page saves no password typed into it
		WebDetail webPage = Robolectric.buildActivity(WebDetail.class, web).setup().get();
		assertFalse(((WebView) webPage.findViewById(R.id.webView)).getSettings().getSavePassword());

		// Scrolling down 300 and then tapping back-to-top must return the scroll offset to 0.
		page.scrollTo(0, 300);
		detail.findViewById(R.id.btn_back_to_top).performClick();
		assertEquals(0, page.getScrollY());
	}

	@Test
	public void homeBannerOfAShareOpensItsDetailById() {
		MainActivity main = home();
		ViewPager banners = (ViewPager) main.findViewById(R.id.top_banners);
		// Banner children are tapped one by one. Intents without shareId are skipped, and the last
		// intent with it is kept.
		banners.setCurrentItem(1);
		later(100);
		Intent opened = null;
		for (int i = 0; i < banners.getChildCount(); i++) {
			banners.getChildAt(i).performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			opened = next != null && next.hasExtra("shareId") ? next : opened;
		}
		DaRenDetail detail = Robolectric.buildActivity(DaRenDetail.class, opened).setup().get();
		waitUntil(() -> detail.findViewById(R.id.scrollViews).getVisibility() == View.VISIBLE);
		assertEquals("三个月瘦了十斤", text(detail, R.id.top_title_view));
	}

	@Test
	public void recommendationsShowBothGridsTheirFullListsAndAnArticlePager() {
		MainActivity main = home();
		main.findViewById(R.id.ll_account_1).performClick();
		RecommendActivity rec = Robolectric.buildActivity(RecommendActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		waitUntil(() -> rec.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE
				&& texts(rec.findViewById(R.id.myjt_pactrice_gridview)).contains("走路的学问"));
		// By the time main_layout is visible with the first grid's text, the progress layout must
		// be gone.
		assertEquals(View.GONE, rec.findViewById(R.id.progress_layout).getVisibility());
		assertTrue(texts(rec.findViewById(R.id.my_next_gridview)).contains("饮水与减重"));

		// Both "all" links open RecommendMoreActivity, and the title tells recipes from sports.
		// The sports grid holds 2 articles.
		rec.findViewById(R.id.all_list).performClick();
		RecommendMoreActivity recipes = Robolectric.buildActivity(RecommendMoreActivity.class,
				shadowOf(rec).getNextStartedActivity()).setup().get();
		assertEquals("瘦身食谱", text(recipes, R.id.top_title_view));
		rec.findViewById(R.id.all_practice).performClick();
		RecommendMoreActivity sports = Robolectric.buildActivity(RecommendMoreActivity.class,
				shadowOf(rec).getNextStartedActivity()).setup().get();
		assertEquals("瘦身运动", text(sports, R.id.top_title_view));
		GridView grid = (GridView) sports.findViewById(R.id.grv_thin_collect);
		assertEquals(2, grid.getAdapter().getCount());

		grid.getAdapter().getView(1, null, grid).performClick();
		// the phone is turned on the articles, which the system builds again
		RecommendDetailActivity pager = Robolectric.buildActivity(RecommendDetailActivity.class,
				shadowOf(sports).getNextStartedActivity()).setup().recreate().get();
		TextView title = (TextView) pager.findViewById(R.id.top_title_view);
		assertEquals("晚餐怎么吃", title.getText().toString());
		ViewPager pages = (ViewPager) pager.findViewById(R.id.viewpager);
		// The rebuilt pager must still have page 1 selected, matching the tapped cell, together
		// with that page's title.
		assertEquals(1, pages.getCurrentItem());
		pages.setCurrentItem(0);
		// The title follows the selected page at once.
		assertEquals("走路的学问", title.getText().toString());
		later(100);
		// Pages are read after later(100). Only the pager's current children are joined, so the
		// checked text must be in one of them.
		String articles = "";
		for (int i = 0; i < pages.getChildCount(); i++) {
			WebView article = (WebView) pages.getChildAt(i).findViewById(R.id.info_webView);
			articles += shadowOf(article).getLastLoadDataWithBaseURL().data;
		}
		assertTrue(articles.contains("每天一万步"));
	}

	@Test
	public void recommendationsShowWhenOneListIsEmpty() {
		// Reaches ShopServer's static db by reflection and drops every information entry whose
		// type is "1", so one recommendation list comes back empty. The other grid must still
		// load, and the progress layout must still go.
		Map<?, ?> db = ReflectionHelpers.getStaticField(ShopServer.class, "db");
		((List<?>) db.get("information")).removeIf(i -> String.valueOf(((Map<?, ?>) i).get("type")).equals("1"));
		RecommendActivity rec = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		waitUntil(() -> rec.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE
				&& texts(rec.findViewById(R.id.my_next_gridview)).contains("饮水与减重"));
		assertEquals(View.GONE, rec.findViewById(R.id.progress_layout).getVisibility());
	}
}
