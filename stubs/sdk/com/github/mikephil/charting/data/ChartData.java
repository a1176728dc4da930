// Stand-in for MPAndroidChart: a chart's x labels and series.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public abstract class ChartData<D extends DataSet<?>> {
    private final ArrayList<String> xVals;
    private final ArrayList<D> dataSets;

    /**
     * This stub keeps both lists as given and checks nothing. MPAndroidChart's ChartData throws an
     * IllegalArgumentException when a data set has more entries than there are x values.
     */
    public ChartData(ArrayList<String> xVals, ArrayList<D> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public ArrayList<String> getXVals() {
        return xVals;
    }

    public ArrayList<D> getDataSets() {
        return dataSets;
    }
}
