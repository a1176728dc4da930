/*
 * Turns the subcategory reply into CategoryFragment's expandable list.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.SubCategory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SubCategoryCallback implements ApiCallBack {
    final CategoryFragment categoryFragment;

    SubCategoryCallback(CategoryFragment categoryFragment) {
        this.categoryFragment = categoryFragment;
    }

    @Override
    public void onFinish(String content) {
        try {
            // Returns quietly on an empty reply, a status other than 1, or no parsed
            // subcategories, so the list keeps its prior content. A JSON error is only logged.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.getInt("status") != 1) {
                return;
            }
            List subCategories = SubCategory.parseList(jsonObject);
            if (subCategories == null || subCategories.size() < 1) {
                return;
            }
            categoryFragment.showCategories(subCategories);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
