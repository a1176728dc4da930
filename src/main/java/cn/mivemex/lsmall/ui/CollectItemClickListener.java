/*
 * Handles taps on the goods collection list: outside edit mode it opens the commodity detail for
 * the tapped item's goodsId, and in edit mode it asks to delete that item with type 0.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.mivemex.lsmall.bean.Collections;
import cn.mivemex.lsmall.util.Navigator;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final AccountCollect collect;

    CollectItemClickListener(AccountCollect collect) {
        this.collect = collect;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (!collect.editMode) {
            // position - 1 maps list rows onto adapter indexes, so tapping row 3 reads item 2; the
            // share grid listener uses the raw position.
            Collections c = (Collections)collect.collectionAdapter.getItem(position - 1);
            Navigator.openCommodityDetailById(collect, c.goodsId);
        } else {
            collect.confirmDelete(position - 1, 0);
        }
    }
}
