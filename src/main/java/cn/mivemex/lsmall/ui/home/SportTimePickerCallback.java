package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.util.DateUtils;
import cn.mivemex.lsmall.view.CityPickerPopup;

class SportTimePickerCallback extends PickerCallback {

    final SportTimeClickListener clickListener;

    SportTimePickerCallback(SportTimeClickListener _clickListener, WeightFragment fragment) {
        super(fragment);
        clickListener = _clickListener;
    }

    @Override
    void onPicked(CityPickerPopup picker) {
        // The parse pattern has no spaces, unlike the display text below, so both strings are
        // built separately. The picker has no year; the time is in this year.
        long t = DateUtils.parseTime("yyyy年MM月dd日HH:mm", DateUtils.formatNow("yyyy年")+ picker.getSelectedOne() + picker.getSelectedTwo() + ":"+ picker.getSelectedThree());
        // Milliseconds to seconds so it fits an int: 1,430,000,000,000 ms becomes 1,430,000,000 s,
        // under 2,147,483,647.
        clickListener.adapter.fragment.sportTime = (int)(t /1000L);
        String date = DateUtils.formatNow("yyyy年 ") + picker.getSelectedOne() + " " + picker.getSelectedTwo() + ":" + picker.getSelectedThree();
        clickListener.adapter.fragment.sportTimeText.setText(date);
    }
}
