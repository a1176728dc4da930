/*
 * Shows the user's orders as tabbed pages. A FixedIndicatorView with a bottom bar layout sits
 * above a MyViewPager; IndicatorViewPager joins the two, and OrderPagerAdapter fills them. The
 * intent's "location" extra picks the starting tab and defaults to 0.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.view.MyViewPager;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class AccountMyOrder2 extends baseActivity {
	private IndicatorViewPager indicatorViewPager;

	private void initPager() {

		MyViewPager viewPager = (MyViewPager) findViewById(R.id.viewPager);
		FixedIndicatorView indicator = (FixedIndicatorView) findViewById(R.id.indicator);

		indicator
				.setScrollBar(new LayoutBar(this, R.layout.tab_order_bar,
						ScrollBar.Gravity.BOTTOM));

		int selectedColor = getResources().getColor(R.color.tab_top_text_2);

		int unselectedColor = getResources().getColor(R.color.top_color);

		// The listener gives the selected tab text the tab_top_text_2 colour and the unselected
		// tabs top_color.
		indicator.setOnTransitionListener(new OnTransitionTextListener()
				.setColor(selectedColor, unselectedColor));

		// The pager keeps up to five pages on each side of the current one, so switching between
		// nearby tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(5);
		int location = getIntent().getIntExtra("location", 0);
		viewPager.setPrepareNumber(1);

		indicatorViewPager = new IndicatorViewPager(indicator, viewPager);

		FragmentManager fragmentManager = getSupportFragmentManager();

		indicatorViewPager.setAdapter(new OrderPagerAdapter(AccountMyOrder2.this,
				fragmentManager));
		// Called after the adapter is set, because before that the pager has no pages to select.
		viewPager.setCurrentItem(location);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any exception thrown while building the layout or the pager is caught and ignored.
		try {
			setContentView(R.layout.activity_account_my_order);
			initViews();

			setTitleText("我的订单");

			initPager();
		} catch (Exception e) {
		}
	}
}
