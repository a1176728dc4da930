/*
 * Turns the home page's share-list reply into a call to HomeFragment.showShares. An empty reply is
 * ignored, and malformed JSON or a missing status field is caught and printed, so the fragment
 * keeps what it showed before.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.DaRenList;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class DaRenCallback implements ApiCallBack {
    final HomeFragment homeFragment;

    DaRenCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onFinish(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                int status = json.getInt("status");
                // The shares are shown only when status is 1 and at least one entry parses.
                // Otherwise nothing changes.
                if (status == 1) {
                    // parseList gets the whole reply object and returns an untyped list that is
                    // passed on as it is.
                    List list = DaRenList.parseList(json);
                    if (list != null && list.size() >= 1) {
                        homeFragment.showShares(list);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
