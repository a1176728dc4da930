package cn.mivemex.lsmall.ui;

import android.support.v4.view.ViewPager;

import cn.mivemex.lsmall.bean.Information;

/**
 * Keeps the title text in step with the selected detail page.
 */
class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final RecommendDetailActivity activity;

    DetailPageChangeListener(RecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Page index equals the index into activity.infos, the same list the pager adapter counts.
        activity.titleView.setText(((Information) activity.infos.get(arg0)).getTitle());
    }
}
