/*
 * Sends a collect request for the tapped expert entry's share id. It hands CollectCallBack the
 * count TextView that ExpertAdapter stored as the button's tag.
 */
package cn.mivemex.lsmall.adapter;

import android.view.View;
import android.widget.TextView;

import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.DaRenList;

class CollectClickListener implements View.OnClickListener {

    final ExpertAdapter adapter;
    private final DaRenList item;

    CollectClickListener(ExpertAdapter adapter, DaRenList item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The tag is set in ExpertAdapter.getView to the row's collections TextView.
        TextView collect = (TextView) v.getTag();
        ApiClient.getInstance(adapter.context).addCollection(item.shareId, "1", new CollectCallBack(this, collect));
    }
}
