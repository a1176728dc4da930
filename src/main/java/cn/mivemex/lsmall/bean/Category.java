package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category implements Serializable {
	private static final long serialVersionUID = 1L;
	private List childs;
	private String description;
	private int sort;
	private int typeId;
	private String typeName;

	public Category() {
	}

	public static List parseList(JSONObject paramJSONObject) {
		List localArrayList1 = new ArrayList();
		try {
			JSONArray jsonArray1 = paramJSONObject.getJSONArray("data");
			for (int i = 0;; i++) {
				if (i >= jsonArray1.length()) {
					return localArrayList1;
				}
				Category localCategory = new Category();
				localCategory.typeId = jsonArray1.getJSONObject(i).getInt("typeId");
				localCategory.typeName = jsonArray1.getJSONObject(i).getString("typeName");
				localCategory.sort = jsonArray1.getJSONObject(i).getInt("sort");
				localCategory.description = jsonArray1.getJSONObject(i).getString("description");
				JSONArray jsonArray2 = jsonArray1.getJSONObject(i).getJSONArray("childs");
				localCategory.childs = new ArrayList();
				for (int j = 0;; j++) {
					if (j >= jsonArray2.length()) {
						localArrayList1.add(localCategory);
						break;
					}
					SubCategory localSubCategory = new SubCategory();
					localSubCategory.setDescription(jsonArray2.getJSONObject(j).getString("description"));
					localSubCategory.setParentId(jsonArray2.getJSONObject(j).getInt("parentId"));
					localSubCategory.setSort(jsonArray2.getJSONObject(j).getInt("sort"));
					localSubCategory.setTypeId(jsonArray2.getJSONObject(j).getInt("typeId"));
					localSubCategory.setTypeName(jsonArray2.getJSONObject(j).getString("typeName"));
					localCategory.childs.add(localSubCategory);
				}
			}
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
		return localArrayList1;
	}

	public int getTypeId() {
		return this.typeId;
	}

	public String getTypeName() {
		return this.typeName;
	}
}
