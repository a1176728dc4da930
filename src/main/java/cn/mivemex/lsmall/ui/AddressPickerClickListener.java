/*
 * On click, closes the activity's area picker and copies its selected area text into the area
 * input field.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class AddressPickerClickListener implements View.OnClickListener {
    final AccountAddressAdd activity;

    AddressPickerClickListener(AccountAddressAdd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.areaPicker.dismiss();
        activity.areaInput.setText(activity.areaPicker.getSelectedArea());
    }
}
