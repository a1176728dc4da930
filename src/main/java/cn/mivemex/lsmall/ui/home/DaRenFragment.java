/*
 * Shows the expert categories as a scrolling tab strip over a ViewPager. createView builds the
 * pager, indicator and loading view and keeps the inflater for the tab adapter. initData requests
 * the categories, and DaRenListCallback stores them in categories before calling populateTabs.
 * populateTabs attaches a TalentPagerAdapter, so a page's list fragment is created only after the
 * category list exists.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.util.AppLog;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.List;

/**
 * 达人
 */
public class DaRenFragment extends BaseFragment
{
	
	private static final String TAG = DaRenFragment.class.getName();
	private ViewPager viewPager;
	private ScrollIndicatorView indicatorView;
	private IndicatorViewPager indicatorPager;

	/**
	 * Kept so TalentPagerAdapter can inflate tab labels; it is set in createView, which runs
	 * before any tabs are built.
	 */
	LayoutInflater inflater;
	private LinearLayout loadingView;
	/**
	 * Written by DaRenListCallback just before it calls populateTabs, which reads its size and
	 * passes it to the adapter.
	 */
	List categories;

	void populateTabs()
	{
		// Keeps every category page alive offscreen, so switching tabs does not rebuild a
		// TalentListFragment. With 5 categories, for example, all 5 pages stay in memory.
		viewPager.setOffscreenPageLimit(categories.size());
		indicatorPager = new IndicatorViewPager(indicatorView, viewPager);

		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

		TalentPagerAdapter adapter = new TalentPagerAdapter(this, fragmentManager, categories);
		indicatorPager.setAdapter(adapter);

		// Swaps the loading view for the pager and tab strip only once the categories exist.
		loadingView.setVisibility(View.GONE);
		viewPager.setVisibility(View.VISIBLE);
		indicatorView.setVisibility(View.VISIBLE);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container)
	{
		View rootView = inflater.inflate(R.layout.category, container, false);
		initViews(rootView);

		titleView.setText("达人");
		leftButton.setVisibility(View.GONE);
		
		viewPager = (ViewPager) rootView.findViewById(R.id.category_pager);
		indicatorView = (ScrollIndicatorView) rootView.findViewById(R.id.category_heading);
		int drawable = R.layout.tab_top;
        // The tab_top layout serves as the scroll bar drawn under the selected tab.
        LayoutBar layoutBar = new LayoutBar(rootView.getContext(), drawable, ScrollBar.Gravity.BOTTOM);
        indicatorView.setScrollBar(layoutBar);
		
		// The transition listener gives the selected tab theme2 and the other tabs theme.
		indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(rootView.getResources()
				.getColor(R.color.theme2), rootView.getResources().getColor(R.color.theme)));

		this.inflater = inflater;
		this.loadingView = (LinearLayout) rootView.findViewById(R.id.empty_ll);
		
		return rootView;
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		AppLog.debug(TAG, "DaRenFragment initData");
		ApiClient.getInstance(activity).getExpertClassifications(new DaRenListCallback(this));
	}
}
