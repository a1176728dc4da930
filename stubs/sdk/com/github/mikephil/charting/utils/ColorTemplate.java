// Stand-in for MPAndroidChart: a set of bar colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {Color.rgb(190, 230, 160), Color.rgb(250, 240, 150),
            Color.rgb(250, 200, 140), Color.rgb(150, 210, 240), Color.rgb(250, 160, 160)};
}
