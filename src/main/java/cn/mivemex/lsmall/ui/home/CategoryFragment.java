/*
 * Shows one category's subcategories in an expandable list. initData requests them by the
 * category's type id, and SubCategoryCallback passes a non-empty result to showCategories.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.ExpandableCategoryAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.Category;

import java.util.List;

/**
 * 子分类列表
 */
public class CategoryFragment extends BaseFragment {
	private Category category;
	private ExpandableListView categoryList;

    /**
     * With this constructor category stays null, so initData makes no request and the list stays
     * empty.
     */
    public CategoryFragment() {
    }

	public CategoryFragment(Category category) {
		this.category = category;
	}

	/**
	 * Each call installs a new adapter, replacing whatever the list showed before.
	 */
	void showCategories(List subCategories) {
		categoryList
				.setAdapter(new ExpandableCategoryAdapter(activity, subCategories));
	}

	@Override
	public View createView(LayoutInflater mInflater, ViewGroup container) {
		View view = mInflater.inflate(R.layout.fragment_category, container, false);
		categoryList = (ExpandableListView) view.findViewById(R.id.categoryList);
		// A null indicator removes the default expand/collapse arrow from the groups.
		categoryList.setGroupIndicator(null);
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		if (category != null) {
			ApiClient.getInstance(activity).getGoodsByTypeId1(
					new SubCategoryCallback(this), category.getTypeId());
		}
	}

}
