/*
 * Confirm handler for the exchange result dialog; it reaches the SignExchange screen through the
 * owning ExchangeCallback and finishes it.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class ExchangeDoneListener implements View.OnClickListener {
    final ExchangeCallback exchangeCallback;

    ExchangeDoneListener(ExchangeCallback exchangeCallback) {
        this.exchangeCallback = exchangeCallback;
    }

    @Override
    public void onClick(View v) {
        exchangeCallback.exchange.finish();
    }
}
