/*
 * Handles a commodity search response for SearchResultActivity and keeps the keyword it was issued
 * for. An empty response or an empty parsed list shows the empty state. Status 1 with results
 * passes them and the keyword to showResults. A status other than 1 or a JSON error changes
 * nothing on screen.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;
import android.view.View;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.CommodityDetail;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SearchResultCallback implements ApiCallBack {
    final SearchResultActivity activity;
    private final String keyword;

    SearchResultCallback(SearchResultActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onFinish(String response) {
        if (TextUtils.isEmpty(response)) {
            activity.showEmpty();
        } else {
            try {
                JSONObject jo = new JSONObject(response);
                int status = jo.getInt("status");
                if (status == 1) {
                    List<CommodityDetail> results = CommodityDetail
                            .parseList(jo);
                    if (results.size() < 1) {
                        activity.showEmpty();
                    } else {
                        // The empty view is hidden after results are shown, so an empty state left
                        // by an earlier search goes away.
                        activity.showResults(results, keyword);
                        activity.emptyView.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
