/*
 * Keeps the detail screen's title in step with the ViewPager. When a page is selected, the title
 * view shows the title of the Information at that index in the activity's infos list. Scroll
 * callbacks do nothing.
 */
package cn.mivemex.lsmall.ui;

import android.support.v4.view.ViewPager;

import cn.mivemex.lsmall.bean.Information;

class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final RecommendDetailActivity activity;

    DetailPageChangeListener(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The index matches DetailPagerAdapter, which builds page N from infos entry N.
        activity.titleView.setText(((Information) activity.infos.get(position)).getTitle());
    }
}
