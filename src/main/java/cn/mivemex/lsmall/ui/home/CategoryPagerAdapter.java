/*
 * Feeds TabFragment's indicator pager, creating one new CategoryFragment page for each Category
 * and one tab label showing that category's type name. The page count is read from the list given
 * at construction.
 */
package cn.mivemex.lsmall.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.bean.Category;

import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

class CategoryPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter
{
	
	public CategoryPagerAdapter(TabFragment fragment, FragmentManager fm, List categories)
	{
		super(fm);
		tabFragment = fragment;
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
		 return new CategoryFragment((Category)categories.get(position));
	}

	@Override
	public View getViewForTab(int position, View convertView, ViewGroup container)
	{
		// Reuses a tab view when the indicator supplies one and otherwise inflates tab_top2 with
		// the TabFragment's stored inflater. The layout's root must be a TextView for the cast
		// below to work.
		if (convertView == null)
			convertView = tabFragment.inflater.inflate(R.layout.tab_top2, container, false);
		TextView textView = (TextView)convertView;
		textView.setTextColor(tabFragment.getResources().getColor(R.color.tab_top_text_1));
		textView.setText(((Category)categories.get(position)).getTypeName());
		return textView;
	}

	private List categories;
	final TabFragment tabFragment;
}
