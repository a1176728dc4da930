/*
 * Click handler for the sport map screen whose click has no effect.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final SportMapActivity activity;

    NoOpClickListener(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
