/*
 * Handles each category page reply. It parses the JSON and stops quietly when status is not 1. An
 * empty reply or an empty list shows a toast. Otherwise it advances the owner's offset and either
 * creates the adapter or appends to it.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.CommodityDetail;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CategoryPageCallback implements ApiCallBack {
    final CommodityListFragment owner;

    CategoryPageCallback(CommodityListFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onFinish(String response) {
        // The indicators stop before any check, so they end on every reply, including failed ones.
        owner.listView.stopRefresh();
        owner.listView.stopLoadMore();
        if (TextUtils.isEmpty(response)) {
            owner.showToast("获取资料失败");
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            int status = obj.getInt("status");
            if (status != 1) {
                return;
            }
            List<CommodityDetail> details = CommodityDetail.parseList(obj);
            if (details.size() < 1) {
                owner.showToast("暂无数据");
                return;
            }

            // The offset grows by 10 whatever the page length, so a page of 7 items still moves
            // the next request from 0 to 10.
            owner.offset += 10;
            if (owner.adapter == null) {
                owner.setupAdapter(details);
            } else {
                owner.adapter.addItems(details);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
