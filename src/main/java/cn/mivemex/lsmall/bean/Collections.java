/*
 * Holds one favourite in one of two shapes, chosen by the type passed to parseList. Type 0 fills
 * the goods fields; any other value fills the share fields. Fields of the other shape stay null,
 * while collectionId and collectionTime are filled in both.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Collections implements Serializable {
	public String age;
	public String collectionId;
	public String collectionQty;
	public String collectionTime;
	public String fatImage;
	public String goodsId;
	public String goodsImage;
	public String goodsName;
	public String goodsSpecId;
	public String lostWeight;
	public String name;
	public String poorImage;
	public String price;
	public String shareId;
	public String title;

	public Collections() {
	}

	/**
	 * Example: type 0 reads goodsId, goodsName, goodsImage, goodsSpecId and price; type 1 or -1
	 * reads shareId, name, age, title and the images instead.
	 */
	public static List parseList(JSONObject jsonObject, int type) {
		List arrayList = new ArrayList();
		try {
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int j = 0; j < jsonArray.length(); j++) {
				Collections collections = new Collections();
				// Every entry in one call takes the same branch, so a mixed array fails on the
				// first entry that lacks a key of that shape.
				if (type == 0) {
					collections.collectionId = jsonArray.getJSONObject(j).getString("collectionId");
					collections.collectionTime = jsonArray.getJSONObject(j).getString("collectionTime");
					collections.goodsId = jsonArray.getJSONObject(j).getString("goodsId");
					collections.goodsName = jsonArray.getJSONObject(j).getString("goodsName");
					collections.goodsImage = jsonArray.getJSONObject(j).getString("goodsImage");
					collections.goodsSpecId = jsonArray.getJSONObject(j).getString("goodsSpecId");
					collections.price = jsonArray.getJSONObject(j).getString("price");
				} else {
					collections.collectionId = jsonArray.getJSONObject(j).getString("collectionId");
					collections.collectionTime = jsonArray.getJSONObject(j).getString("collectionTime");
					collections.shareId = jsonArray.getJSONObject(j).getString("shareId");
					collections.name = jsonArray.getJSONObject(j).getString("name");
					collections.age = jsonArray.getJSONObject(j).getString("age");
					collections.title = jsonArray.getJSONObject(j).getString("title");
					collections.fatImage = jsonArray.getJSONObject(j).getString("fatImage");
					collections.lostWeight = jsonArray.getJSONObject(j).getString("lostWeight");
					collections.collectionQty = jsonArray.getJSONObject(j).getString("collectionQty");
					collections.poorImage = jsonArray.getJSONObject(j).getString("poorImage");
				}
				arrayList.add(collections);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return arrayList;
	}
}
