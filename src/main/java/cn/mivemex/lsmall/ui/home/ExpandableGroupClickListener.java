/*
 * Group click handler for the sport-record list. It consumes every group click, so the list's
 * default expand and collapse toggle never runs and the groups that the fragment expanded stay
 * open.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandableGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final SportRecordFragment fragment;

    ExpandableGroupClickListener(SportRecordFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // 拦截点击，分组保持展开
        return true;
    }
}
