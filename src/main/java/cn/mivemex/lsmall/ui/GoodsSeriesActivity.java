/*
 * Shows one goods category as three swipeable pages of CommodityListFragment, all sharing the
 * typeId from the launching intent and each built with a different first argument, with three
 * buttons acting as tabs. onCreate runs the inherited initViews before initSeriesViews, which
 * writes the category name into titleView. Tab clicks and page changes are each handled by a
 * separate listener object that holds this activity.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.ui.home.CommodityListFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsSeriesActivity extends baseActivity{
	
	private Button tabButtonFirst, tabButtonSecond, tabButtonThird;
	ViewPager pager;
	private List pageFragments;
	List tabButtons;
	private int typeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_series);
		initViews();

		initSeriesViews();
	}

	private void initSeriesViews() {
		String typeName = getIntent().getStringExtra("typeName");
		// Defaults to 0 when the intent carries no typeId.
		typeId = getIntent().getIntExtra("typeId", 0);

		titleView.setText(typeName);
		pager = (ViewPager) findViewById(R.id.serierPager);
		tabButtonFirst = (Button) findViewById(R.id.serierTab1);
		tabButtonSecond = (Button) findViewById(R.id.serierTab2);
		tabButtonThird = (Button) findViewById(R.id.serierTab3);

		// The index given to each tab listener matches the page at that index in pageFragments.
		tabButtonFirst.setOnClickListener(new GoodsSeriesTabClickListener(this,0));
		tabButtonSecond.setOnClickListener(new GoodsSeriesTabClickListener(this,1));
		tabButtonThird.setOnClickListener(new GoodsSeriesTabClickListener(this,2));

		tabButtons = new ArrayList();
		tabButtons.add(tabButtonFirst);
		tabButtons.add(tabButtonSecond);
		tabButtons.add(tabButtonThird);

		pageFragments = new ArrayList();
		pageFragments.add(new CommodityListFragment(1, typeId));
		pageFragments.add(new CommodityListFragment(2, typeId));
		pageFragments.add(new CommodityListFragment(-3, typeId));

		FragmentManager fm = getSupportFragmentManager();
		GoodsSeriesPagerAdapter mAdapter = new GoodsSeriesPagerAdapter(this,fm, pageFragments);
		pager.setAdapter(mAdapter);
		// Starting on page 0 with the first tab selected keeps tab and page in step before any
		// swipe.
		pager.setCurrentItem(0);
		tabButtonFirst.setSelected(true);

		pager.setOnPageChangeListener(new GoodsSeriesPageListener(this));
	}
	
}
