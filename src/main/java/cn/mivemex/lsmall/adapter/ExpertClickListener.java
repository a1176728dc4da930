/*
 * Opens the detail screen for one expert entry when its content text is tapped, navigating with
 * the owning ExpertAdapter's context.
 */
package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.bean.DaRenList;
import cn.mivemex.lsmall.util.Navigator;

class ExpertClickListener implements View.OnClickListener {

    final ExpertAdapter adapter;
    private final DaRenList item;

    ExpertClickListener(ExpertAdapter adapter, DaRenList item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Navigator.openDaRenDetail(adapter.context, item);
    }
}
