/*
 * Feeds the home page's top banners to an indicator pager: one tab view and one full-size image
 * per item, with a tap on each image handled by BannerClickListener. The items field is shared
 * with that listener and getCount follows its size, so the list must hold HomeTopItem objects.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.HomeTopItem;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

class TopBannerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    final HomeFragment owner;
    List items;

    public TopBannerAdapter(HomeFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // Every tab uses the same tab_guide layout; a recycled view is returned unchanged,
            // whatever the position.
            convertView = owner.inflater.inflate(R.layout.tab_guide, container, false);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(int position, View convertView,
                               ViewGroup container) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(owner.getActivity());
            convertView = imageView;
            // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            imageView = (ImageView) convertView;
        }

        ImageLoader.getInstance().displayImage(((HomeTopItem) items.get(position)).getImageUrl(), imageView, AppApplication.getDefaultImageOptions());

        // A new listener is set on every bind so a recycled view opens the item at its current
        // position, not the one it first showed.
        convertView.setOnClickListener(new BannerClickListener(this, position));
        return convertView;
    }

}
