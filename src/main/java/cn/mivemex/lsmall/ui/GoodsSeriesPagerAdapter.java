/*
 * Supplies the goods series ViewPager with the list of fragments given at construction; getItem
 * and getCount read straight from that list, so a page position indexes it directly.
 */
package cn.mivemex.lsmall.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

class GoodsSeriesPagerAdapter extends FragmentStatePagerAdapter {
	final GoodsSeriesActivity activity;
	FragmentManager fragmentManager;
	private List fragments;

	public GoodsSeriesPagerAdapter(final GoodsSeriesActivity activity, FragmentManager fm, List fragments) {
		super(fm);
		this.activity = activity;
		this.fragmentManager = fm;
		this.fragments = fragments;
	}

	/**
	 * With no call to super, fragments leaving the pager are neither removed nor have their state
	 * saved here.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
