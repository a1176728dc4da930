package cn.mivemex.lsmall.ui;

import android.view.View;

/**
 * Click handler with an empty body; clicks have no effect.
 */
class IdleClickListener implements View.OnClickListener {
    final SportMapActivity activity;

    IdleClickListener(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
