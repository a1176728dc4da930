/*
 * Parses the upper recommendation list response and passes its Information items to the activity's
 * setTopItems. The view stays as it was for an empty response, a status other than 1 or a null
 * parsed list. JSON errors are only printed.
 */
package cn.mivemex.lsmall.ui;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.Information;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class RecommendTopCallback implements ApiCallBack {
    final RecommendActivity activity;

    RecommendTopCallback(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject jo = new JSONObject(response);
                int status = jo.getInt("status");
                // Only status 1 updates the view, an empty list too, so the content can show.
                if (status == 1) {
                    List<Information> infos = Information.parseList(jo);
                    if (infos != null) {
                        activity.setTopItems(infos);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
