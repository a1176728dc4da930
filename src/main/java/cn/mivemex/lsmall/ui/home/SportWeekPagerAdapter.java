/*
 * Supplies the two pages and their tabs for SportWeekFragment's indicator pager. Page 0 is
 * inflated from the week layout and page 1 from the month layout with the fragment's inflater.
 * Each is stored in the fragment's weekView or monthView so showStats can find its views, and
 * every tab uses the same tab layout.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;
import android.view.ViewGroup;

import cn.mivemex.lsmall.R;

import com.shizhefei.view.indicator.IndicatorViewPager;

class SportWeekPagerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

    private final SportWeekFragment fragment;

    SportWeekPagerAdapter(SportWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
        // A recycled convertView is returned as it is, without touching weekView or monthView.
        View view = convertView;
        if(view == null) {
            if(position == 0) {
                fragment.weekView = fragment.inflater.inflate(R.layout.week_stats, container, false);
                view = fragment.weekView;
            }
            else if(position == 1) {
                fragment.monthView = fragment.inflater.inflate(R.layout.month_stats, container, false);
                    view = fragment.monthView;
            }
        }

        return view;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if(convertView == null) {
            convertView = fragment.inflater.inflate(R.layout.week_tab, container, false);
        }

        return convertView;
    }
}
