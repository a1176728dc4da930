/*
 * Applies a sport type choice. It maps the picked label to a numeric code in the fragment and
 * shows the picker's full text in the type field.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.CityPickerPopup;

class SportTypePickerCallback extends PickerCallback {

    final SportTypeClickListener clickListener;

    SportTypePickerCallback(SportTypeClickListener _clickListener, WeightFragment fragment) {
        super(fragment);
        clickListener = _clickListener;
    }

    @Override
    void onPicked(CityPickerPopup picker) {
        // Only these two labels are mapped, to 0 and 1. Any other label leaves sportType unchanged
        // while the displayed text still changes.
        if(picker.getSelectedOne().equals("跑步(低强度)")) {
            clickListener.adapter.fragment.sportType = 0;
        } else if(picker.getSelectedOne().equals("走路(散步)")) {
            clickListener.adapter.fragment.sportType = 1;
        }
        clickListener.adapter.fragment.sportTypeText.setText(picker.getFullAddress());
    }
}
