/*
 * Shows a user's sport statistics across the fragment root and a two-page pager. createView builds
 * the pager, whose adapter inflates the week and month pages into weekView and monthView. initData
 * requests the statistics, and SportWeekCallback then calls showStats, which fills fields in
 * rootView, weekView and monthView. Both pages must therefore be inflated before the reply
 * arrives.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.UserSportWeekCount;

import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class SportWeekFragment extends BaseFragment {


    private IndicatorViewPager indicatorPager;

    private View indicatorView;

    /**
     * Application-context inflater shared with SportWeekPagerAdapter, which reads it whenever it
     * builds a page or tab.
     */
    LayoutInflater inflater;

    /**
     * Set by SportWeekPagerAdapter when each page is first built, and null until then.
     */
    public View weekView;
    public View monthView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.sport_week, container, false);
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.menu_pager);
        indicatorView = rootView.findViewById(R.id.menu_indicator);
        indicatorPager = new IndicatorViewPager((Indicator) indicatorView, viewPager);
        // Must be assigned before setAdapter below, because the adapter inflates its pages with
        // this field.
        this.inflater = LayoutInflater.from(getActivity().getApplicationContext());
        // With only two pages, a limit of 2 keeps both pages built, so weekView and monthView
        // exist for showStats.
        indicatorPager.setPageOffscreenLimit(2);
        indicatorPager.setAdapter(new SportWeekPagerAdapter(this));

        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ApiClient client = ApiClient.getInstance(activity);
        client.getSportTarget(new SportWeekCallback(this));
    }

    void showStats(UserSportWeekCount stats) {

        // rootView here is the BaseFragment field, which onCreateView sets from createView's
        // return value, not the local variable inside createView.
        TextView txtTargetMax = (TextView) rootView.findViewById(R.id.txt_my_heat);
        txtTargetMax.setText(stats.getSystemMaxTargetWeekKcal() + "");
        TextView txtAge = (TextView) rootView.findViewById(R.id.txt_my_age);
        txtAge.setText(stats.getAge() + "岁");
        TextView txtWeight = (TextView) rootView.findViewById(R.id.txt_height);
        txtWeight.setText(stats.getWeight() + "");
        TextView txtBmi = (TextView) rootView.findViewById(R.id.u_grow_level);
        txtBmi.setText(stats.getBmi() + "");

        int weekKcal = stats.getWeekKcal();
        TextView txtWeekKcal = (TextView) weekView.findViewById(R.id.txt_bonuses);
        txtWeekKcal.setText(weekKcal + "");

        TextView txtDefeatUsers = (TextView) weekView.findViewById(R.id.viscosity);
        txtDefeatUsers.setText(stats.getDefeatUsers() + "");

        ProgressBar progressWeekKcal = (ProgressBar) weekView.findViewById(R.id.progress_beans);
        int targetWeekKcal = stats.getTargetWeekKcal();
        // Progress is a percentage of the target, using integer division. For example, 3
        // of 5 gives 60, and 6 of 5 gives 120, which shows as full.
        progressWeekKcal.setMax(100);
        // A target of zero or less skips the division and shows a full bar.
        if (targetWeekKcal <= 0) {
            progressWeekKcal.setProgress(100);
        } else {
            progressWeekKcal.setProgress(weekKcal * 100 / targetWeekKcal);
        }

        // The label only changes below target; at or above target it keeps whatever text the
        // layout gives it.
        if (weekKcal < targetWeekKcal) {
            TextView txtAchieved = (TextView) weekView.findViewById(R.id.txt_achieved);
            txtAchieved.setText("未达标");
        }



        TextView txtTotalKcal = (TextView) monthView.findViewById(R.id.month_times);
        txtTotalKcal.setText(stats.getTotalKcal() + "");

        TextView txtTotalDistance = (TextView) monthView.findViewById(R.id.total_signs);
        txtTotalDistance.setText(stats.getTotalDistance() + "");

        TextView txtStep = (TextView) monthView.findViewById(R.id.txt_step);
        txtStep.setText(stats.getTotalSteps() + "");

    }


}
