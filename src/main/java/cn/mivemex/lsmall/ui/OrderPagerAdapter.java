/*
 * Drives the order list's indicator pager: there is one tab per title, each page is a new
 * OrderListFragment built with its position, and each tab is a TextView inflated from tab_order.
 */
package cn.mivemex.lsmall.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.ui.home.OrderListFragment;

import com.shizhefei.view.indicator.IndicatorViewPager;

class OrderPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
	/**
	 * The array length sets the page count, so adding a title adds a page whose fragment receives
	 * the new index.
	 */
	private String[] tabTitles = { "全部", "待付款", "待发货", "待收货", "已完成" };
	final AccountMyOrder2 activity;

	public OrderPagerAdapter(AccountMyOrder2 activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return tabTitles.length;
	}

	@Override
	public Fragment getFragmentForPage(int position) {
		return new OrderListFragment(position);
	}

	@Override
	public View getViewForTab(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			// A recycled tab view is reused, and only its colour and title are reset.
			convertView = LayoutInflater.from(activity).inflate(R.layout.tab_order, container, false);
		}
		TextView textView = (TextView) convertView;
		textView.setTextColor(activity.getResources().getColor(R.color.top_color));
		textView.setText(tabTitles[position]);
		return convertView;
	}
}
