/*
 * Confirm handler for a picker popup opened by the weight fragment. It dismisses the popup first,
 * then passes the popup to the callback, which reads the selected wheel values from it.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.view.CityPickerPopup;

class PickerConfirmListener implements View.OnClickListener {

    final WeightFragment weightFragment;

    private final CityPickerPopup picker;
    private final PickerCallback callback;

    PickerConfirmListener(WeightFragment _weightFragment, CityPickerPopup _picker, PickerCallback _callback) {
        weightFragment = _weightFragment;
        picker = _picker;
        callback = _callback;
    }

    @Override
    public void onClick(View v) {
        picker.dismiss();
        callback.onPicked(picker);
    }
}
