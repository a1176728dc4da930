// Stand-in for MPAndroidChart (a chart renderer): a plain view that keeps the data it is given.
// It draws no chart, so the drawing settings change nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

public abstract class Chart<T extends ChartData<?>> extends View {
    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();
    private T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * MPAndroidChart's setData also works out the axis ranges and redraws the chart; this stub
     * only keeps the data for getData.
     */
    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public YLabels getYLabels() {
        return yLabels;
    }

    public void setStartAtZero(boolean startAtZero) {
    }

    public void setDrawYValues(boolean draw) {
    }

    public void setDrawBorder(boolean draw) {
    }

    public void setDrawLegend(boolean draw) {
    }

    public void setDescription(String description) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean draw) {
    }

    public void setDrawVerticalGrid(boolean draw) {
    }

    public void setValueTextColor(int color) {
    }

    public void animateXY(int durationX, int durationY) {
    }
}
