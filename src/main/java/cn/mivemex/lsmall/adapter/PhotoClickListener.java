/*
 * Opens the detail screen for the DaRenList at a fixed position in PhotoAdapter's list. The item
 * is looked up at tap time, not at bind time.
 */
package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.bean.DaRenList;
import cn.mivemex.lsmall.util.Navigator;

class PhotoClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    private final int position;

    PhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is resolved against the adapter's list as it is at the moment of the tap.
        Navigator.openDaRenDetail(adapter.activity, (DaRenList) adapter.items.get(position));
    }

}
