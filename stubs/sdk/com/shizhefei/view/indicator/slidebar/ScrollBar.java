// Stand-in for the shizhefei indicator library: the bar drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {

    enum Gravity {
        BOTTOM
    }

    View getSlideView();

    int getWidth(int tabWidth);

    int getHeight(int tabHeight);
}
