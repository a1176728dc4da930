/*
 * Fills the shared-case grid of AccountCollect from the server reply. An empty reply or a status
 * other than 1 shows a notice in the header view. Otherwise Collections.parseList with kind 1
 * builds shareItems, and a new CollectionAdapter is attached to the grid. A JSON error is only
 * logged; shareItems is assigned only after parsing returns, so a parse failure leaves it
 * unchanged.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;
import android.view.View;

import cn.mivemex.lsmall.adapter.CollectionAdapter;
import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.Collections;

import org.json.JSONException;
import org.json.JSONObject;

class CollectShareListCallback implements ApiCallBack {
    final AccountCollect collect;

    CollectShareListCallback(AccountCollect collect) {
        this.collect = collect;
    }

    @Override
    public void onFinish(String result) {
        if (TextUtils.isEmpty(result)) {
            // 获取失败
            collect.showEmptyMessage(collect.headerView, "获取失败");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                if(obj.getInt("status") != 1)
                {
                    collect.showEmptyMessage(collect.headerView, obj.getString("message"));
                    // Returning here keeps an error reply out of the parsing step.
                    return ;
                }
                // Parsing replaces shareItems; an empty list keeps the header with a notice,
                // otherwise the header hides and a new adapter is attached.
                collect.shareItems = Collections.parseList(obj, 1);
                if (collect.shareItems.size() < 1) {
                    collect.showEmptyMessage(collect.headerView, "暂无案例收藏信息");
                } else {
                    collect.headerView.setVisibility(View.GONE);
                    // A new adapter is built on each non-empty load, so shareAdapter, which
                    // CollectDeleteCallback and CollectShareClickListener read, refers to the
                    // adapter attached just below.
                    collect.shareAdapter = new CollectionAdapter(collect.shareItems, collect);
                    collect.shareGrid.setAdapter(collect.shareAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
