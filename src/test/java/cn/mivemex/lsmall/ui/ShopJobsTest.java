package cn.mivemex.lsmall.ui;

import static cn.mivemex.lsmall.TestSupport.later;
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

import java.util.ArrayList;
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
		TestSupport.freshStart();
	}

	/** The screen the activity opened last (its class name and intent). */
	private static Intent opened(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next;
	}

	private static String openedClass(Activity activity) {
		Intent next = opened(activity);
		return next == null ? null : next.getComponent().getClassName();
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void homeShowsItsPartsAndOpensGoodsSeriesBannersAndPromo() {
		MainActivity main = open(MainActivity.class, new Intent());
		View content = main.findViewById(R.id.real_tab_content);
		waitUntil(() -> texts(content).contains("玫瑰荷叶茶"));
		assertEquals("新会员满150元包邮", ((TextView) main.findViewById(R.id.tv_headV_title)).getText().toString());
		String shown = texts(content);
		assertTrue(shown.contains("热卖推荐") && shown.contains("新品上架") && shown.contains("清香绿茶"));
		GridView experts = (GridView) ((ViewGroup) main.findViewById(R.id.linearLayout2)).getChildAt(0);
		assertEquals(2, experts.getAdapter().getCount());

		// the banners scroll on their own
		ViewPager banners = (ViewPager) main.findViewById(R.id.top_banners);
		assertEquals(3, banners.getAdapter().getCount());
		waitUntil(() -> banners.getCurrentItem() == 1);

		// a tap opens a goods, an expert's share or a message by the banner's type
		Set<String> targets = new HashSet<>();
		for (int i = 0; i < banners.getChildCount(); i++) {
			banners.getChildAt(i).performClick();
			targets.add(openedClass(main));
		}
		assertEquals(new HashSet<>(List.of(HomeCommodityDetail.class.getName(), DaRenDetail.class.getName(),
				MessageDetailActivity.class.getName())), targets);

		main.findViewById(R.id.headView_scan).performClick();
		Intent promo = opened(main);
		assertEquals(MessageDetailActivity.class.getName(), promo.getComponent().getClassName());
		assertEquals(1, promo.getIntExtra("homeMsgId", 0));

		main.findViewById(R.id.saleGoodsLayout1).performClick();
		Intent goods = opened(main);
		assertEquals("101", ((CommodityDetail) goods.getSerializableExtra("detail")).goodsId);
		HomeCommodityDetail detail = open(HomeCommodityDetail.class, goods);
		waitUntil(() -> "玫瑰荷叶茶".equals(((TextView) detail.findViewById(R.id.name)).getText().toString()));

		main.findViewById(R.id.home_button_1).performClick();
		Intent series = opened(main);
		assertEquals(GoodsSeriesActivity.class.getName(), series.getComponent().getClassName());
		assertEquals(1, series.getIntExtra("typeId", 0));
		assertEquals("热卖推荐", series.getStringExtra("typeName"));
	}
}
