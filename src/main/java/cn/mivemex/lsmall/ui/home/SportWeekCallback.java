/*
 * Parses the sport statistics reply and passes it to showStats only when the reply is non-empty,
 * status is 1 and UserSportWeekCount.parse returns an object. Every other case, JSON errors
 * included, leaves the screen unchanged.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.UserSportWeekCount;

import org.json.JSONException;
import org.json.JSONObject;

class SportWeekCallback implements ApiCallBack {
    private final SportWeekFragment fragment;

    SportWeekCallback(SportWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(String response) {
        try {
            if(!TextUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                if(json.getInt("status") == 1) {
                    UserSportWeekCount stats = UserSportWeekCount.parse(json);
                    if(stats != null) {
                        this.fragment.showStats(stats);
                        return;
                    }

                    return;
                }
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
