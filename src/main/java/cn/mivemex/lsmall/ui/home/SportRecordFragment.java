/*
 * Shows the user's sport records in an expandable list with every group open. createView builds
 * the list, and initData requests the records. SportRecordCallback then calls either showRecords
 * or the loading view and toast. The adapter exists only after records arrive, so the delete
 * toggles do nothing until then.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.SportRecordExpandableAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.UserSportRecord;

import java.util.List;

/**
 * 运动记录
 */
public class SportRecordFragment extends BaseFragment {

    private ExpandableListView expandableList;
    private SportRecordExpandableAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_sport_record, container, false);
        expandableList = (ExpandableListView)view.findViewById(R.id.sport_record_expandable);
        // null removes the group arrow, which would be misleading because groups cannot be
        // collapsed.
        expandableList.setGroupIndicator(null);

        loadingView = (LinearLayout)view.findViewById(R.id.chart_loading) ;
        return view;
    }

    /**
     * Package-visible so that SportRecordCallback can hide it when the list comes back empty.
     */
    LinearLayout loadingView;

    @Override
    public void initData(Bundle bundle) {
        ApiClient.getInstance(activity).getSportList(new SportRecordCallback(this));
    }

    void showRecords(List<UserSportRecord> items) {
        // Each call builds a new adapter that replaces any earlier one, so any deleting toggle set
        // on the old adapter is not carried over.
        adapter = new SportRecordExpandableAdapter(activity, items);
        expandableList.setAdapter(adapter);

        // 展开全部
        for (int i = 0; i < items.size(); ++i) {
            expandableList.expandGroup(i);
        }

        // Consumes group clicks so that the groups expanded above cannot be collapsed.
        expandableList.setOnGroupClickListener(new ExpandableGroupClickListener(this));

        loadingView.setVisibility(View.GONE);
    }

    public void disableDeleting() {
        if (null != adapter){
            adapter.disableDeleting();
        }
    }

    public void enableDeleting() {
        if (null != adapter){
            adapter.enableDeleting();
        }
    }
}
