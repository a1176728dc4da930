/*
 * On confirming a region, closes the picker, writes the address text into the region field and
 * recomputes freight from CartFragment's current total.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;
import android.view.View;

class RegionSelectListener implements View.OnClickListener {
    final CartFragment cartFragment;

    RegionSelectListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onClick(View v) {
        cartFragment.regionPopup.dismiss();
        cartFragment.regionEdit.setText(cartFragment.regionPopup.getAddressText());
        // Same rule as refreshTotal, applied to the stored total: 150 or more is free. Example: a
        // total of 120 in a province containing 广东 gives freight ¥10 and a total of ¥130; any
        // other province gives ¥18 and ¥138.
        if (cartFragment.total >= 150) {
            cartFragment.freightText.setText("¥0");
            cartFragment.totalText.setText("¥" + cartFragment.total);
        } else {
            if (cartFragment.regionPopup != null && !TextUtils.isEmpty(cartFragment.regionPopup.getCity())) {
                int freight = 18;
                if (cartFragment.regionPopup.getProvince().contains("广东")) {
                    freight = 10;
                } else {
                    cartFragment.freightText.setText("¥18");
                }
                cartFragment.freightText.setText("¥" + freight);
                cartFragment.totalText.setText("¥" + (cartFragment.total + freight));
            }
        }
    }
}
