package cn.mivemex.lsmall.ui;

import android.view.View;

class CollectTabClickListener implements View.OnClickListener {
    final AccountCollect collect;
    private final int position;
    private final int mode;

    CollectTabClickListener(AccountCollect collect, int position, int mode) {
        this.collect = collect;
        this.position = position;
        this.mode = mode;
    }

    /**
     * Deletes with the position and mode fixed when this listener was built, not the current
     * selection.
     */
    @Override
    public void onClick(View v) {
        collect.deleteCollection(position, mode);
    }
}
