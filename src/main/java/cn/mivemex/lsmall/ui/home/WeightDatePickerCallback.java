package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.CityPickerPopup;

class WeightDatePickerCallback extends TimeCallback {

    final WeightDateClickListener clickListener;

    WeightDatePickerCallback(WeightDateClickListener _clickListener, WeightFragment fragment) {
        super(fragment);
        clickListener = _clickListener;
    }

    @Override
    void onTimeSelected(CityPickerPopup picker) {
        // Display only: no fragment field is set, and the weight save does not send this date.
        String date = "2015年 " + picker.getSelectedOne() + " " + picker.getSelectedTwo() + ":" + picker.getSelectedThree();
        clickListener.adapter.fragment.dateText.setText(date);
    }
}
