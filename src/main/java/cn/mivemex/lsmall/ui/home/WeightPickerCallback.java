/*
 * Applies a weight pick. The first two wheel values are joined and parsed as a double into
 * weightKg, and the picker's full text is shown in the weight field. Text that does not parse as a
 * number throws NumberFormatException.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.CityPickerPopup;

class WeightPickerCallback extends PickerCallback {

    final WeightPickerClickListener clickListener;

    WeightPickerCallback(WeightPickerClickListener _clickListener, WeightFragment fragment) {
        super(fragment);
        clickListener = _clickListener;
    }

    @Override
    void onPicked(CityPickerPopup picker) {
        clickListener.adapter.fragment.weightKg = Double.parseDouble(picker.getSelectedOne() + "" + picker.getSelectedTwo());
        clickListener.adapter.fragment.weightValueText.setText(picker.getFullAddress());
    }
}
