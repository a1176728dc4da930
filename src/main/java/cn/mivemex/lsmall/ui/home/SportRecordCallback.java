/*
 * Handles the sport-record list response. With status 1 it parses the records and either shows
 * them or reports that there is no data. An empty body or malformed JSON is ignored.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;
import android.view.View;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.UserSportRecord;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SportRecordCallback implements ApiCallBack {

    final SportRecordFragment fragment;

    SportRecordCallback(SportRecordFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onFinish(String result) {
        try {
            if(!TextUtils.isEmpty(result)) {
                JSONObject object = new JSONObject(result);
                if(object.getInt("status") == 1) {
                    final List<UserSportRecord> items = UserSportRecord.parseList(object);
                    // A null or empty list hides the loading view itself, because showRecords,
                    // which normally hides it, is not reached.
                    if(items == null || items.size() == 0) {
                        fragment.loadingView.setVisibility(View.GONE);
                        fragment.showToast("暂无数据！");
                    } else {
                        fragment.showRecords(items);
                    }
                } else {
                    // Unlike the empty-list case, this branch leaves the loading view visible
                    // behind the toast.
                    fragment.showToast("暂无数据！");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
