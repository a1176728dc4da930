/*
 * Supplies the detail ViewPager with one new InformationFragment per entry of the activity's infos
 * list. The page count is read from that same list, so the list and the pager must change
 * together.
 */
package cn.mivemex.lsmall.ui;

import android.support.v4.app.Fragment;

import cn.mivemex.lsmall.bean.Information;
import cn.mivemex.lsmall.ui.home.InformationFragment;

public class DetailPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final RecommendDetailActivity activity;

    public DetailPagerAdapter(RecommendDetailActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Information info = (Information) activity.infos.get(position);
        Fragment fragment = new InformationFragment(info);
        return fragment;
    }

    @Override
    public int getCount() {
        return activity.infos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are always empty; the visible title is set by DetailPageChangeListener instead.
        return "";
    }
}
