/*
 * Confirm handler for the address popup on the exchange screen: it dismisses the popup and copies
 * the popup's address text into the address input.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class ExchangePickListener implements View.OnClickListener {
    final SignExchange exchange;

    ExchangePickListener(SignExchange exchange) {
        this.exchange = exchange;
    }

    @Override
    public void onClick(View v) {
        exchange.addressPopup.dismiss();
        exchange.addressInput.setText(exchange.addressPopup.getAddressText());
    }
}
