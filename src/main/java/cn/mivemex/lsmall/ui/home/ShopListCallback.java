/*
 * Turns the home page's goods-category reply into HomeFragment.showSections, but only when status
 * is 1 and parsing yields at least one category.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.GoodsCategory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ShopListCallback implements ApiCallBack {
    final HomeFragment homeFragment;

    ShopListCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onFinish(String result) {
        // An empty reply, another status, an empty list or a JSON error all leave the shown
        // sections unchanged; JSON errors are only printed.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                int status = json.getInt("status");
                if (status == 1) {
                    List<GoodsCategory> list = GoodsCategory.parseList(json);
                    if (list != null && list.size() >= 1) {
                        homeFragment.showSections(list);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
