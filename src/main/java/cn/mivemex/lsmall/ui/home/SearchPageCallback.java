/*
 * Handles each search reply much like category paging, but on a non-empty list it raises the
 * owner's pageSize by 10 and appends to the existing adapter.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.CommodityDetail;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SearchPageCallback implements ApiCallBack {
    final CommodityListFragment owner;

    SearchPageCallback(CommodityListFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onFinish(String response) {
        owner.listView.stopRefresh();
        owner.listView.stopLoadMore();
        if (TextUtils.isEmpty(response)) {
            owner.showToast("暂无数据");
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            int status = obj.getInt("status");
            // Any status other than 1 ends quietly, with no toast.
            if (status != 1) {
                return;
            }
            List<CommodityDetail> newItems = CommodityDetail.parseList(obj);
            if (newItems.size() < 1) {
                owner.showToast("暂无数据");
                return;
            }

            owner.pageSize += 10;
            // The adapter must already exist; in search mode, initData creates it from the
            // preloaded list.
            owner.adapter.addItems(newItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
