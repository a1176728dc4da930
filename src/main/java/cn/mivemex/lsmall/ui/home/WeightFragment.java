/*
 * Hosts two pages in a tabbed pager, one to record a weight and one to record a sport session. The
 * adapter set in createView inflates both pages, stores their views in this fragment's public
 * fields and attaches their click listeners. initData then requests the last saved weight, and its
 * callback fills every field through showWeight. Picker-backed fields go through showPicker, and
 * the picker callbacks write the chosen values into the package fields below as well as into the
 * visible text.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.UserWeight;
import cn.mivemex.lsmall.util.DateUtils;
import cn.mivemex.lsmall.view.CityPickerPopup;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.Date;

/**
 * 运动以及体重
 */
public class WeightFragment extends BaseFragment {

    private IndicatorViewPager indicatorViewPager;
    private FixedIndicatorView tabIndicator;
    private ViewPager pager;
    private LinearLayout loadingView;

    /**
     * 体重页面
     */
    public WeightFragment() {
        // Required empty public constructor
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {

        View layoutView = inflater.inflate(R.layout.fragment_weight, container, false);

        this.inflater = inflater;

        loadingView = (LinearLayout)layoutView.findViewById(R.id.chart_loading);
        pager = (ViewPager)layoutView.findViewById(R.id.weight_indicator_viewPager);
        tabIndicator = (FixedIndicatorView)layoutView.findViewById(R.id.weight_indicator);
        // The scroll bar is drawn from a layout and marks the selected tab.
        tabIndicator.setScrollBar(new LayoutBar(layoutView.getContext(), R.layout.layout_tab_bottom));

        int select = layoutView.getResources().getColor(R.color.tab_top_text_1);
        int unSelect = layoutView.getResources().getColor(R.color.text_dark);
        // Tab text uses the first color when selected and the second otherwise.
        tabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(select, unSelect));
        // With only two pages, this limit keeps both alive, so the view fields the adapter sets
        // for either page remain valid.
        pager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(tabIndicator, pager);
        indicatorViewPager.setAdapter(new WeightPagerAdapter(this));
        return layoutView;
    }

    @Override
    public void initData(Bundle bundle) {
        // showWeight writes to views on both pages, so both pages must have been inflated by the
        // time this response arrives.
        ApiClient.getInstance(activity).getLastWeight(new WeightCallback(this));
    }

    public LayoutInflater inflater;

    public TextView weightValueText;
    public TextView dateText;
    public EditText weightNoteInput;

    public TextView sportTypeText;
    public TextView sportTimeText;
    public TextView keepTimeText;
    public EditText sportCaloriesInput;
    public EditText sportNoteInput;

    void showWeight(UserWeight item) {
        // Defaults used when no weight record came back.
        double weight = 0.0;
        String date = DateUtils.formatNow("yyyy年 MM月dd日 HH:mm");
        String note = "";
        if(item != null) {
            weight = item.getWeight();
            // The record time is in seconds; it is multiplied by 1000 because Date takes
            // milliseconds.
            date = DateUtils.format("yyyy年 MM月dd日 HH:mm", new Date(item.getTime() * 1000L));
            note = item.getNote();
        }
        // This only displays the weight. It does not set weightKg, so a save without using the
        // picker sends 0.0.
        weightValueText.setText("" + weight + " kg");
        dateText.setText(date);
        weightNoteInput.setText(note);

        // The sport page is reset here too. sportType is not touched, so it stays 0 unless a type
        // was picked, and 0 is the code mapped to this label.
        sportTypeText.setText("跑步(低强度) ");
        sportTimeText.setText(DateUtils.formatNow("yyyy年 MM月dd日 HH:mm"));
        keepTimeText.setText("0");
        sportCaloriesInput.setText("0");

        loadingView.setVisibility(View.GONE);
    }

    /**
     * Values sent with saves, set by the picker callbacks: weightKg from the weight picker,
     * sportType as 0 or 1, and sportTime in epoch seconds.
     */
    double weightKg;
    int sportType;
    int sportTime;
    int keepMinutes;

    /**
     * Hides the keyboard, then shows a picker popup at the bottom of the root view, built from a
     * dictionary file and a wheel count. On confirm, PickerConfirmListener dismisses the popup and
     * then calls the callback.
     */
    final void showPicker(TextView target, String title, int wheelCount, String dictFileName, PickerCallback callback) {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs a window token from a focused view; with nothing focused the
        // step is skipped.
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // dictFileName selects the wheel data, for example time.json for the three-wheel date and
        // time pickers.
        CityPickerPopup picker = new CityPickerPopup(activity, title, dictFileName, wheelCount);
        picker.setFocusable(true);
        picker.setOutsideTouchable(true);
        // 显示在底部
        picker.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The callback runs only from the confirm button, so closing the popup any other way
        // applies nothing.
        picker.setOnConfirmListener(new PickerConfirmListener(this, picker, callback));
    }
}
