/*
 * Opens the detail screen for a tapped home banner, choosing the screen from the item's type and
 * passing its object id as a string.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.bean.HomeTopItem;
import cn.mivemex.lsmall.util.Navigator;

class BannerClickListener implements View.OnClickListener {
    final TopBannerAdapter adapter;
    private final int position;

    BannerClickListener(TopBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both values are read from the adapter's list at tap time, at the position fixed when the
        // page view was bound.
        int type = ((HomeTopItem) adapter.items.get(position)).getType();
        String objectId = String.valueOf(((HomeTopItem) adapter.items.get(position)).getObjectId());

        // Type 0 opens an activity, 1 the DaRen detail by share id, 2 a commodity by id; any other
        // type does nothing.
        switch (type) {
            case 0:
                Navigator.openActivityDetail(adapter.owner.activity, objectId);
                break;

            case 1:
                Navigator.openDaRenDetailByShareId(adapter.owner.activity, objectId);
                break;
            case 2:
                Navigator.openCommodityDetailById(adapter.owner.activity, objectId);
                break;

        }
    }
}
