/*
 * Supplies the guide pages and their indicator tabs to the splash pager. Each page is a plain
 * full-screen View with a guide image as background, and only the last page gets a
 * GuideFinishListener, so tapping it ends the guide.
 */
package cn.mivemex.lsmall.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mivemex.lsmall.R;

import com.shizhefei.view.indicator.IndicatorViewPager;

class GuidePagerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    /**
     * getCount and the last-page check both derive from this array's length, so adding an image
     * extends the guide with no other change.
     */
    private int[] guideImages = new int[]{R.drawable.app_guide1, R.drawable.app_guide2, R.drawable.app_guide3};
    final AppStart starter;

    GuidePagerAdapter(AppStart starter) {
        this.starter = starter;
    }

    @Override
    public int getCount() {
        return guideImages.length;
    }

    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = new View(starter.getApplicationContext());
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // 设置启动图片
        convertView.setBackgroundResource(guideImages[position]);
        // 如果已经到了最后一张图片，添加点击事件
        if (position == guideImages.length - 1) {
            convertView.setOnClickListener(new GuideFinishListener(this));
        }
        return convertView;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // Every tab inflates the same tab_guide layout, whatever its position.
            convertView = LayoutInflater.from(starter).inflate(R.layout.tab_guide, container, false);
        }
        return convertView;
    }
}
