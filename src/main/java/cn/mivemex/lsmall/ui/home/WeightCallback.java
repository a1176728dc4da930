/*
 * Handles the latest-weight response. With a non-empty body and status 1, it parses the weight
 * record and passes it to the fragment, which fills both pager pages.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.UserWeight;

import org.json.JSONException;
import org.json.JSONObject;

class WeightCallback implements ApiCallBack {

    final WeightFragment fragment;

    WeightCallback(WeightFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onFinish(String result) {
        try {
            if(!TextUtils.isEmpty(result)) {
                JSONObject object = new JSONObject(result);
                if(object.getInt("status") == 1) {
                    final UserWeight item = UserWeight.parseData(object);
                    // item is passed even if null. showWeight then falls back to zero weight, the
                    // current time and an empty note.
                    fragment.showWeight(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
