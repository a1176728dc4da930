// Stand-in for MPAndroidChart: settings of the y-axis labels (nothing is drawn).
package com.github.mikephil.charting.utils;

public class YLabels {
    public void setLabelCount(int count) {
    }
}
