/*
 * Supplies the two pages of the steps and calorie chart pager. Tabs come from a bottom-tab layout,
 * and pages come from one shared chart layout that is set up according to position. Building a
 * page also stores its chart and its two text views in the fragment's public fields, and the
 * fragment's show methods later fill those with data. All of this setup runs only when the pager
 * passes in no recycled view, so the fields are set once for each inflated page.
 */
package cn.mivemex.lsmall.ui.home;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mivemex.lsmall.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.utils.XLabels;
import com.shizhefei.view.indicator.IndicatorViewPager;

class ChartPagerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

    final StepsKcalsChartFragment fragment;

    ChartPagerAdapter(StepsKcalsChartFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public int getCount() {
        // The count is fixed at two: position 0 is steps and position 1 is calories. Any other
        // position would get a layout with no configuration.
        return 2;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // Tabs carry no text or data for their position; the inflated layout is used
            // unchanged.
            convertView = fragment.inflater.inflate(R.layout.fragment_tag_bottom, container, false);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
        // A recycled convertView is returned unchanged, so the fragment field that was set when
        // that view was first built still points at its chart.
        if (convertView == null) {
            convertView = fragment.inflater.inflate(R.layout.layout_xy_line, container, false);
            if(position == 0) {
                // showStepsAnalysis dereferences this field, so this page must exist before the
                // steps response arrives.
                fragment.stepsChart = (BarChart)convertView.findViewById(R.id.item_xyline_chart);
                fragment.stepsChart.setDescription("");
                fragment.stepsChart.setDrawVerticalGrid(false);
                fragment.stepsChart.setDrawGridBackground(false);
                fragment.stepsChart.setValueTextColor(Color.WHITE);

                fragment.stepsChart.getXLabels().setCenterXLabelText(true);
                fragment.stepsChart.getXLabels().setPosition(XLabels.XLabelPosition.BOTTOM);
                fragment.stepsChart.getYLabels().setLabelCount(3);

                // These hold the total and average that the fragment writes from the steps
                // analysis.
                fragment.stepsValueText = (TextView)convertView.findViewById(R.id.item_xyline_number);
                fragment.stepsRateText = (TextView)convertView.findViewById(R.id.item_xyline_rate);
                TextView tips1 = (TextView)convertView.findViewById(R.id.item_xyline_tips1);
                tips1.setText("步数");

            } else if(position == 1) {
                // The calorie page gets the same chart styling as the steps page; only the target
                // fields and the caption differ.
                fragment.kcalsChart = (BarChart)convertView.findViewById(R.id.item_xyline_chart);
                fragment.kcalsChart.setDescription("");
                fragment.kcalsChart.setDrawVerticalGrid(false);
                fragment.kcalsChart.setDrawGridBackground(false);
                fragment.kcalsChart.setValueTextColor(Color.WHITE);

                fragment.kcalsChart.getXLabels().setCenterXLabelText(true);
                fragment.kcalsChart.getXLabels().setPosition(XLabels.XLabelPosition.BOTTOM);
                fragment.kcalsChart.getYLabels().setLabelCount(3);

                fragment.kcalsValueText = (TextView)convertView.findViewById(R.id.item_xyline_number);
                fragment.kcalsRateText = (TextView)convertView.findViewById(R.id.item_xyline_rate);
                TextView tips1 = (TextView)convertView.findViewById(R.id.item_xyline_tips1);
                tips1.setText("热量(大卡)");
            }
        }
        return convertView;
    }

}
