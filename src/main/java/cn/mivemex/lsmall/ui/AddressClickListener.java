package cn.mivemex.lsmall.ui;

import android.view.View;

import cn.mivemex.lsmall.bean.MyAddress;

/**
 * Deletes the address this listener was created with.
 */
class AddressClickListener implements View.OnClickListener {
    final AccountAddress address;
    private final MyAddress info;

    AddressClickListener(AccountAddress address, MyAddress info) {
        this.address = address;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Each listener holds one entry, so a click deletes only that address.
        address.deleteAddress(info);
    }
}
