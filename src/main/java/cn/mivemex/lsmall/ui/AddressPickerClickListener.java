package cn.mivemex.lsmall.ui;

import android.view.View;

class AddressPickerClickListener implements View.OnClickListener {
    final AccountAddressAdd add;

    AddressPickerClickListener(AccountAddressAdd add) {
        this.add = add;
    }

    @Override
    public void onClick(View v) {
        // Closes the picker and copies its selected area into the area field.
        add.areaPicker.dismiss();
        add.areaInput.setText(add.areaPicker.getSelectedArea());
    }
}
