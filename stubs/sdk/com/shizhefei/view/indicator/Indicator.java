// Stand-in for the shizhefei ViewPager indicator library (pager tabs): what a tab strip offers.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setCurrentItem(int item);

    int getCurrentItem();

    /** The pager is between position and position + 1, offset of the way to the next. */
    void onPageScrolled(int position, float offset);

    /** Gives the tabs. */
    interface IndicatorAdapter {
        int getCount();

        View getView(int position, View convertView, ViewGroup parent);
    }

    /** A tab was tapped. */
    interface OnItemSelectedListener {
        void onItemSelected(int select, int preSelect);
    }

    /** selectPercent runs from 0 (not selected) to 1 (selected) as the pager moves. */
    interface OnTransitionListener {
        void onTransition(View tab, int position, float selectPercent);
    }
}
