/*
 * Runs the step-count screen: it loads today's sport records, shows their totals and a step chart,
 * then adds the live session on top. initData builds the service intent and requests the records,
 * and SportsListCallback hands them to showTodayStats, which starts StepTickThread once. That
 * thread works out elapsedMillis from the static startTime and accumulatedTime and posts to
 * uiHandler. StepUpdateHandler then recomputes distance, steps, calories and speed from
 * StepCounter.steps. The start, pause and map buttons start, stop and end the StepService session;
 * stopTracking uploads the session and resets its state.
 */
package cn.mivemex.lsmall.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.UserSport;
import cn.mivemex.lsmall.sports.StepCounter;
import cn.mivemex.lsmall.sports.StepService;
import cn.mivemex.lsmall.util.AppLog;
import cn.mivemex.lsmall.util.DateUtils;
import cn.mivemex.lsmall.util.Navigator;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.XLabels;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepFragment extends BaseFragment {
    /**
     * Also used by UploadLogCallback when logging the upload reply.
     */
    static final String TAG = StepFragment.class.getName();
    private LinearLayout contentLayout;
    private LineChart chart;

    /**
     * showTodayStats writes the day's totals here; StepUpdateHandler overwrites them with those
     * totals plus the live session.
     */
    TextView hoursText;
    TextView minutesText;
    TextView kcalText;
    TextView stepsText;

    /**
     * Static so StepTickThread can read it. It is set on every start press and cleared when the
     * session ends.
     */
    static long startTime = 0L;//启动时间

    /**
     * Elapsed time carried over from earlier runs of the session: the start button copies
     * elapsedMillis into it, so a run paused at 120000 ms resumes from 120000 ms.
     */
    static long accumulatedTime = 0L;
    /**
     * Written by StepTickThread and read on the handler's thread; it stays 0 until a tick after a
     * start.
     */
    long elapsedMillis = 0L; // 运动时间
    /**
     * distance, extraKcals and speed are derived by StepUpdateHandler on each tick and sent by
     * stopTracking.
     */
    double distance = 0.0;
    int extraKcals = 0;
    Double speed = 0.0;

    /**
     * Sums of the server's records for today, set in showTodayStats.
     */
    int todayKcals;
    int todayMinutes;
    int todaySteps;

    /**
     * 0 until showTodayStats sets 70; while it is 0, distance is 0 and the handler reports no
     * calories or speed.
     */
    private int weightKg = 0;
    /**
     * Calorie factor used by StepUpdateHandler; 0 until showTodayStats sets it to 60.
     */
    int durationFactor = 0;

    int extraSteps = 0;
    /**
     * Uses 1.5 steps per counted step, rounded up, times weightKg times 0.01; with weightKg 70, 4
     * steps give 6 × 70 × 0.01 = 4.2 and 5 steps give 7 × 70 × 0.01 = 4.9.
     */
    void computeDistance() {
        if (StepCounter.steps % 2 == 0) {
            distance = StepCounter.steps / 2 * 3 * weightKg *
                    0.01;
        } else {
            distance = (StepCounter.steps / 2 * 3 + 1) * weightKg *
                    0.01;
        }
    }

    /**
     * Gives the same count that computeDistance uses: 4 steps give 6 and 5 steps give 7.
     */
    void computeExtraSteps() {
        if (StepCounter.steps % 2 == 0) {
            extraSteps = StepCounter.steps / 2 * 3 ;
        } else {
            extraSteps = StepCounter.steps / 2 * 3 + 1;
        }
    }

    /**
     * Reset to true by stopTracking, so each session records firstStartTime once, on its first
     * start press.
     */
    private boolean firstStart = true; //是否第一次开始计步
    private long firstStartTime;//刚启动计步时的时间值
    /**
     * Created with the fragment, so it handles messages on the looper of the thread that built the
     * fragment; StepTickThread posts to it.
     */
    Handler uiHandler = new StepUpdateHandler(this);
    private Intent serviceIntent;
    private LinearLayout loadingLayout;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_step, container, false);
        this.hoursText = (TextView) view.findViewById(R.id.tv_step_hours);
        this.minutesText = (TextView) view.findViewById(R.id.tv_step_minutes);
        this.kcalText = (TextView) view.findViewById(R.id.tv_step_kcal);
        this.stepsText = (TextView) view.findViewById(R.id.tv_step_steps);
        this.loadingLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_contents);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.ll_step_contents);
        chart = (LineChart) view.findViewById(R.id.step_chart);

        // The chart is display-only: touch, drag, scale and pinch zoom are off.
        chart.setStartAtZero(true);
        chart.setDrawYValues(false);
        chart.setDrawBorder(false);
        chart.setDrawLegend(false);
        chart.setDescription("");
        chart.setHighlightEnabled(true);
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDrawVerticalGrid(false);

        chart.getXLabels()
                .setPosition(
                        XLabels.XLabelPosition.BOTTOM);

        chart.getYLabels().setLabelCount(3);
        // Both axes animate over 2000 ms.
        chart.animateXY(2000, 2000);

        // All four buttons route to onClick.
        view.findViewById(R.id.bt_step_start).setOnClickListener(this);
        view.findViewById(R.id.bt_step_pause).setOnClickListener(this);
        view.findViewById(R.id.bt_step_chart).setOnClickListener(this);
        view.findViewById(R.id.bt_step_map).setOnClickListener(this);
        return view;
    }

    /**
     * 停止计步时调用，信息上传到服务器,清空累计上传值
     */
    public void stopTracking() {
        // steps is zeroed here, but the upload sends the distance and extraSteps computed on
        // the last tick.
        activity.stopService(serviceIntent);
        StepCounter.steps = 0;
        uiHandler.removeCallbacks(tickThread);

        // An upload is sent only if the session ran; it carries the first start time and the last
        // tick's distance, calories, steps and speed.
        if(elapsedMillis > 0) {
            ApiClient.getInstance(activity).addSport(new UploadLogCallback(this),
                    this.distance, this.extraKcals, this.firstStartTime, this.extraSteps, 1, this.speed);
        }

        // The next session captures its own firstStartTime.
        firstStart = true;
        // Clearing startTime stops the tick thread from advancing elapsedMillis until the next
        // start.
        elapsedMillis = 0L;
        accumulatedTime = 0L;
        startTime = 0L;
    }

    /**
     * Sets weightKg to 70 and durationFactor to 60 before the first tick can use them, since the
     * tick thread starts only further down.
     */
    void showTodayStats(List<UserSport> sports) {
        weightKg = 70;
        durationFactor = 60;

        drawChart(sports);

        todayMinutes = 0;
        todayKcals = 0;
        todaySteps = 0;

        for (UserSport sport : sports) {
            todayKcals += sport.getKcal();
            todayMinutes += sport.getKeepMinutes();
            todaySteps += sport.getSteps();
        }
        AppLog.debug(TAG, "todayMinutes:" + todayMinutes + ",todayKcals:" + todayKcals +
                ",todaySteps:" + todaySteps);
        // For example, 135 minutes show as 2 hours and 15 minutes.
        hoursText.setText(todayMinutes / 60 + "");
        minutesText.setText(todayMinutes % 60 + "");
        kcalText.setText(todayKcals + "");
        stepsText.setText(todaySteps + "");

        // Started once per fragment instance; the thread then loops until onDestroy.
        if (tickThread == null) {
            tickThread = new StepTickThread(this);
            tickThread.start();
        }

        // Swaps the loading layout for the content once the data is shown.
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Sums steps into four six-hour spans by hour of day: 0-5, 6-11, 12-17 and 18-23.
     */
    private void drawChart(List<UserSport> sports) {
        // Five labels: 0:00, 6:00, 12:00, 18:00 and 24:00.
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            xVals.add(i * 6 + ":00");
        }

        int step0 = 0;
        int step1 = 0;
        int step2 = 0;
        int step3 = 0;
        for (UserSport sport : sports) {
            // The start time is in seconds, so it is scaled to milliseconds before its hour of day
            // is read.
            int hour = Integer.valueOf(DateUtils.format("HH", new Date(sport.getStartTime() * 1000L)));
            if (hour >= 0 && hour < 6) {
                step0 += sport.getSteps();
            } else if (6 <= hour && hour < 12) {
                step1 += sport.getSteps();
            } else if (12 <= hour && hour < 18) {
                step2 += sport.getSteps();
            } else if (18 <= hour && hour < 24) {
                step3 += sport.getSteps();
            }
        }

        // Entry takes a value and an x index: a zero point sits at 0:00, and each span's total
        // sits at the label ending that span, so 0–5 h is plotted at 6:00.
        ArrayList<Entry> yVals = new ArrayList<>();
        yVals.add(new Entry(0, 0));
        yVals.add(new Entry(step0, 1));
        yVals.add(new Entry(step1, 2));
        yVals.add(new Entry(step2, 3));
        yVals.add(new Entry(step3, 4));

        LineDataSet dataSet = new LineDataSet(yVals, "计步数");
        // A smoothed, filled line without point circles.
        dataSet.setDrawCubic(true);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawFilled(true);
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(2f);//设置线宽
        dataSet.setCircleSize(5f);//显示的圆形大小
        dataSet.setHighLightColor(Color.rgb(244, 117, 117));//设置高亮显示的颜色
        dataSet.setColor(Color.rgb(104, 241, 175));//显示颜色

        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);


        LineData lineData = new LineData(xVals, dataSets);
        this.chart.setData(lineData); //设置数据

        this.chart.invalidate(); //刷新数据显示
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // serviceIntent is created here, so the buttons and stopTracking depend on initData having
        // run.
        serviceIntent = new Intent(activity, StepService.class);
        SportsListCallback callback = new SportsListCallback(this);
        ApiClient.getInstance(this.getActivity()).getTodaySport(callback);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Pause only stops the service; startTime and elapsedMillis are kept, so the next
            // start resumes through accumulatedTime.
            case R.id.bt_step_pause:
                showToast("暂停计步...");
                activity.stopService(serviceIntent);
                break;
            case R.id.bt_step_start:
                activity.startService(serviceIntent);
                showToast("开始进行计步...");
                // Each start sets a fresh startTime, and accumulatedTime below keeps the time
                // already counted.
                startTime = System.currentTimeMillis();
                if (firstStart) {
                    firstStart = false;
                    firstStartTime = startTime;
                }
                accumulatedTime = elapsedMillis;
                break;
            case R.id.bt_step_chart:
                Navigator.share(activity,  "爱瘦运动", "", "");
                break;
            case R.id.bt_step_map:
                // The session is uploaded and reset before the map screen opens.
                stopTracking();
                showToast("跳转至地图计步模式..");
                Navigator.toMapStep(activity);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Interrupting ends the tick thread's sleep loop, so it stops with the fragment.
        if (tickThread != null) {
            tickThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Null until the first showTodayStats call, which starts it once.
     */
    private Thread tickThread;
}
