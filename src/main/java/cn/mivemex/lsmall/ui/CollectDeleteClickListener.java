package cn.mivemex.lsmall.ui;

import android.view.View;

class CollectDeleteClickListener implements View.OnClickListener {
    final AccountCollect collect;
    private final int position;
    private final int type;

    CollectDeleteClickListener(AccountCollect collect, int position, int type) {
        this.collect = collect;
        this.position = position;
        this.type = type;
    }

    /**
     * Deletes with the position and type fixed when this listener was built, not the current
     * selection.
     */
    @Override
    public void onClick(View v) {
        collect.deleteCollection(position, type);
    }
}
