/*
 * Copies the page the indicator pager switches to into HomeFragment.currentPage, so
 * BannerAutoScroll's next tick advances from there; after a swipe to page 1 of 3 it moves to 2.
 */
package cn.mivemex.lsmall.ui.home;

import com.shizhefei.view.indicator.IndicatorViewPager;

class PageChangeListener implements IndicatorViewPager.OnIndicatorPageChangeListener {
    final HomeFragment homeFragment;

    PageChangeListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onIndicatorPageChange(int preItem, int currentItem) {
        homeFragment.currentPage = currentItem;
    }
}
