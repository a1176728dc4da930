// Stand-in for MPAndroidChart: a row of bars' values; their look is not drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(ArrayList<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setBarSpacePercent(float percent) {
    }

    public void setColors(int[] colors) {
    }

    public void setBarShadowColor(int color) {
    }
}
