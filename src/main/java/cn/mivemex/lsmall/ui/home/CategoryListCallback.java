/*
 * Turns the category-list reply into TabFragment's pager tabs.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.Category;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CategoryListCallback implements ApiCallBack {
    final TabFragment tabFragment;

    CategoryListCallback(TabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onFinish(String content) {
        try {
            // An empty reply, a status other than 1, or no parsed categories all return quietly,
            // so setupViewPager is not called. A JSON error is only logged.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.getInt("status") != 1) {
                return;
            }
            List categories = Category.parseList(jsonObject);
            if (categories == null || categories.size() < 1) {
                return;
            }
            tabFragment.setupViewPager(categories);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
