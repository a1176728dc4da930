/*
 * Parses a two-level category tree: each "data" entry becomes a Category whose childs list holds
 * SubCategory objects built from its own "childs" array. A category is added only after all its
 * children parse, so one bad child drops that whole category while the categories before it are
 * kept.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds SubCategory objects, filled only by parseList.
	 */
	private List childs;
	private String description;
	private int sort;
	private int typeId;
	private String typeName;

	public Category() {
	}

	public static List parseList(JSONObject jsonObject) {
		List categories = new ArrayList();
		try {
			JSONArray data = jsonObject.getJSONArray("data");
			for (int i = 0;; i++) {
				if (i >= data.length()) {
					// The normal exit returns from inside the loop; the return at the end runs
					// only after a JSONException.
					return categories;
				}
				Category category = new Category();
				category.typeId = data.getJSONObject(i).getInt("typeId");
				category.typeName = data.getJSONObject(i).getString("typeName");
				category.sort = data.getJSONObject(i).getInt("sort");
				category.description = data.getJSONObject(i).getString("description");
				JSONArray childArray = data.getJSONObject(i).getJSONArray("childs");
				category.childs = new ArrayList();
				for (int j = 0;; j++) {
					// A category with an empty childs array is still added, with an empty list.
					if (j >= childArray.length()) {
						categories.add(category);
						break;
					}
					SubCategory subCategory = new SubCategory();
					subCategory.setDescription(childArray.getJSONObject(j).getString("description"));
					subCategory.setParentId(childArray.getJSONObject(j).getInt("parentId"));
					subCategory.setSort(childArray.getJSONObject(j).getInt("sort"));
					subCategory.setTypeId(childArray.getJSONObject(j).getInt("typeId"));
					subCategory.setTypeName(childArray.getJSONObject(j).getString("typeName"));
					category.childs.add(subCategory);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return categories;
	}

	public int getTypeId() {
		return this.typeId;
	}

	public String getTypeName() {
		return this.typeName;
	}
}
