package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.util.DateUtils;
import cn.mivemex.lsmall.view.CityPickerPopup;

class WeightDatePickerCallback extends PickerCallback {

    final WeightDateClickListener clickListener;

    WeightDatePickerCallback(WeightDateClickListener _clickListener, WeightFragment fragment) {
        super(fragment);
        clickListener = _clickListener;
    }

    @Override
    void onPicked(CityPickerPopup picker) {
        // Display only: no fragment field is set, and the weight save does not send this date. The
        // picker has no year; the date is in this year.
        String date = DateUtils.formatNow("yyyy年 ") + picker.getSelectedOne() + " " + picker.getSelectedTwo() + ":" + picker.getSelectedThree();
        clickListener.adapter.fragment.dateText.setText(date);
    }
}
