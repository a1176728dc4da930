// Stand-in for MPAndroidChart: settings of the x-axis labels (nothing is drawn).
package com.github.mikephil.charting.utils;

public class XLabels {
    public enum XLabelPosition {
        BOTTOM
    }

    public void setPosition(XLabelPosition position) {
    }

    public void setCenterXLabelText(boolean center) {
    }
}
