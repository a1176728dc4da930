/*
 * Shows the last seven days of steps and calories as two bar charts in a tabbed pager. createView
 * builds the pager, and its adapter creates the chart pages and stores their charts and text views
 * in this fragment's public fields. initData then sends the steps and calorie requests, and their
 * callbacks call the two show methods. The responses can arrive in either order, so two flags make
 * sure the loading view is hidden only after both show methods have run.
 */
package cn.mivemex.lsmall.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.UserKcalsAnalysis;
import cn.mivemex.lsmall.bean.UserStepsAnalysis;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class StepsKcalsChartFragment extends BaseFragment {

    private IndicatorViewPager indicatorViewPager;

    private Indicator indicator;

    private LinearLayout loadingView;

    /**
     * Each flag is set by its own show method; the loading view is hidden once both are true.
     */
    private boolean stepsLoaded = false;
    private boolean kcalsLoaded = false;

    public StepsKcalsChartFragment() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View layoutView = inflater.inflate(R.layout.fragment_chart, container, false);

        // Kept for ChartPagerAdapter, which inflates its tab and page views with this inflater.
        this.inflater = inflater;
        loadingView = (LinearLayout)layoutView.findViewById(R.id.chart_loading);
        ViewPager viewPager =  (ViewPager)layoutView.findViewById(R.id.chart_indicator_viewPager);
        indicator = (Indicator) layoutView.findViewById(R.id.chart_indicator);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        indicatorViewPager.setPageOffscreenLimit(2);
        indicatorViewPager.setAdapter(new ChartPagerAdapter(this));

        return layoutView;
    }

    @Override
    public void initData(Bundle bundle) {
        // Both requests go out together. Each show method dereferences its chart field, so the
        // adapter must have built that page before the matching response arrives.
        ApiClient.getInstance(activity).getStepsAnalysis(new StepsAnalysisCallback(this));
        ApiClient.getInstance(activity).getKcalsAnalysis(new KcalsAnalysisCallback(this));
    }

    /**
     * Builds seven x-axis labels, oldest first, ending with today. Each one steps back from
     * today's index and wraps past Sunday.
     */
    private ArrayList<String> getWeekDayLabels() {

        String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so w is 0 to 6 and indexes
        // weekDays directly.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }

        ArrayList<String> xValues = new ArrayList<>();

        // Slot k days back uses w - k, or w + 7 - k when that would be negative. Example: on
        // Tuesday w is 2, which yields 周三 周四 周五 周六 周日 周一 周二.
        xValues.add(w - 6 >= 0 ? weekDays[w - 6] : weekDays[w + 1]);
        xValues.add(w - 5 >= 0 ? weekDays[w - 5] : weekDays[w + 2]);
        xValues.add(w - 4 >= 0 ? weekDays[w - 4] : weekDays[w + 3]);
        xValues.add(w - 3 >= 0 ? weekDays[w - 3] : weekDays[w + 4]);
        xValues.add(w - 2 >= 0 ? weekDays[w - 2] : weekDays[w + 5]);
        xValues.add(w - 1 >= 0 ? weekDays[w - 1] : weekDays[w + 6]);
        xValues.add(weekDays[w]);

        return xValues;

    }

    public BarChart kcalsChart;
    public TextView kcalsValueText;
    public TextView kcalsRateText;

    /**
     * 显示每周热量图
     */
    void showKcalsAnalysis(UserKcalsAnalysis item) {

        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < 7; ++i) {
            // Value i goes to x index 6 - i, so list element 0 is drawn under today's label. The
            // list must hold at least seven values.
            yValues.add(new BarEntry(item.getKcals().get(i), 6 - i));
        }
        BarDataSet dataSet = new BarDataSet(yValues, "热量");
        // Calorie bars leave a 50% gap; steps bars use 40%.
        dataSet.setBarSpacePercent(50f);
        dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
        dataSet.setBarShadowColor(Color.rgb(203, 203, 203));

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        ArrayList<String> xValues = getWeekDayLabels();
        BarData data = new BarData(xValues, dataSets);
        kcalsChart.setData(data);

        // Total and average are shown by plain string conversion, with no number formatting.
        kcalsValueText.setText("" + item.getTotalKcals());
        kcalsRateText.setText("" + item.getAvgKcals());

        // The flag is set before the check, so whichever response finishes second hides the
        // loading view.
        kcalsLoaded = true;
        if(stepsLoaded) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public BarChart stepsChart;
    public TextView stepsValueText;
    public TextView stepsRateText;
    LayoutInflater inflater;

    /**
     * 显示每周步数图
     */
    void showStepsAnalysis(UserStepsAnalysis item) {

        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < 7; ++i) {
            // Same placement as the calorie chart: steps element 0 lands on today and element 6 on
            // the oldest day.
            yValues.add(new BarEntry(item.getSteps().get(i), 6 - i));
        }
        BarDataSet dataSet = new BarDataSet(yValues, "步数");
        dataSet.setBarSpacePercent(40f);
        dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
        dataSet.setBarShadowColor(Color.rgb(203, 203, 203));

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);


        ArrayList<String> xValues = getWeekDayLabels();

        BarData data = new BarData(xValues, dataSets);
        stepsChart.setData(data);

        stepsValueText.setText("" + item.getTotalSteps());
        stepsRateText.setText("" + item.getAvgSteps());

        // Mirrors the calorie method so the loading view hides no matter which response comes
        // last.
        stepsLoaded = true;
        if(kcalsLoaded) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
