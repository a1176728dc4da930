/*
 * Handles the calorie-analysis response. A non-empty JSON body with status 1 is parsed and handed
 * to the chart fragment to draw. An empty body, any other status, a null parse result, a missing
 * status key or malformed JSON all end silently, and the fragment's loading view then stays
 * visible.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.UserKcalsAnalysis;

import org.json.JSONException;
import org.json.JSONObject;

class KcalsAnalysisCallback implements ApiCallBack {

    final StepsKcalsChartFragment fragment;

    KcalsAnalysisCallback(StepsKcalsChartFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onFinish(String result) {
        try {
            if(!TextUtils.isEmpty(result)) {
                JSONObject object = new JSONObject(result);
                if(object.getInt("status") == 1) {
                    final UserKcalsAnalysis item = UserKcalsAnalysis.parse(object);
                    if(item != null) {
                        fragment.showKcalsAnalysis(item);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
