/*
 * Binds one MyAddress to a click handler, so tapping the view passes that exact address to the
 * owning AccountAddress screen's deleteAddress.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

import cn.mivemex.lsmall.bean.MyAddress;

class AddressDeleteClickListener implements View.OnClickListener {
    final AccountAddress activity;
    private final MyAddress info;

    AddressDeleteClickListener(AccountAddress activity, MyAddress info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        activity.deleteAddress(info);
    }
}
