/*
 * Passes the home page's top-banner reply to HomeFragment.showBanners when status is 1 and at
 * least one HomeTopItem parses.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.HomeTopItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class TopItemsCallback implements ApiCallBack {
    final HomeFragment homeFragment;

    TopItemsCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onFinish(String result) {
        // Otherwise, including an empty reply or bad JSON, showBanners is not called; JSON errors
        // are only printed.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                int status = json.getInt("status");
                if (status == 1) {
                    List<HomeTopItem> list = HomeTopItem.parseList(json);
                    if (list != null && list.size() >= 1) {
                        homeFragment.showBanners(list);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
