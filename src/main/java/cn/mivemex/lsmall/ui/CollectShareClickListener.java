/*
 * Handles taps on the shared-case grid: outside edit mode it opens the detail for the item's
 * shareId, and in edit mode it asks to delete it with type 1.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.mivemex.lsmall.bean.Collections;
import cn.mivemex.lsmall.util.Navigator;

class CollectShareClickListener implements AdapterView.OnItemClickListener {
    final AccountCollect collect;

    CollectShareClickListener(AccountCollect collect) {
        this.collect = collect;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (!collect.editMode) {
            // Unlike the goods list, the grid position is used as the adapter index with no
            // offset.
            Collections c = (Collections)collect.shareAdapter.getItem(position);
            Navigator.openDaRenDetailByShareId(collect, c.shareId);
        } else {
            collect.confirmDelete(position, 1);
        }
    }
}
