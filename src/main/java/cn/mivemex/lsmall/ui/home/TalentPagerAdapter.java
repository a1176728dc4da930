/*
 * Feeds DaRenFragment's indicator pager with one TalentListFragment page per ExpertCategory, each
 * built from that category's expertClassificationId. It also supplies one tab per category,
 * labelled with its className.
 */
package cn.mivemex.lsmall.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.bean.ExpertCategory;

import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

class TalentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter
{
	
	public TalentPagerAdapter(DaRenFragment fragment, FragmentManager fm, List categories)
	{
		super(fm);
		daRenFragment = fragment;
		this.categories = categories;
	}

	@Override
	public int getCount()
	{
		return categories.size();
	}

	@Override
	public Fragment getFragmentForPage(int position)
	{
		return new TalentListFragment(((ExpertCategory)categories.get(position)).expertClassificationId);
	}

	@Override
	public View getViewForTab(int position, View convertView, ViewGroup container)
	{
		// Reuses a tab view when one is supplied and otherwise inflates tab_top2 with the inflater
		// that DaRenFragment stored in createView. The layout's root must be a TextView for the
		// cast below to work.
		if (convertView == null)
			convertView = daRenFragment.inflater.inflate(R.layout.tab_top2, container, false);
		TextView textView = (TextView)convertView;
		textView.setTextColor(daRenFragment.getResources().getColor(R.color.theme));
		textView.setText(((ExpertCategory)categories.get(position)).className);
		return textView;
	}

	private List categories;
	final DaRenFragment daRenFragment;
}
