/*
 * Holds one goods row built by parseList from the "data" array of a response; only goodsId and
 * goodsName can be read back.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bottom implements Serializable {
	private static final long serialVersionUID = 1L;
	private long bottomId;
	private long goodsId;
	private String goodsName;
	private String goodsNo;
	private int lastUpdate;
	private int price;

	public Bottom() {
	}

	/**
	 * The first entry with a missing or mistyped key ends parsing; entries read before it are
	 * still returned, and a missing data array gives an empty list.
	 */
	public static List parseList(JSONObject jsonObject) {
		List arrayList = new ArrayList();
		try {
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				Bottom bottom = new Bottom();
				bottom.bottomId = jsonArray.getJSONObject(i).getInt("bottomId");
				bottom.goodsId = jsonArray.getJSONObject(i).getInt("goodsId");
				bottom.goodsName = jsonArray.getJSONObject(i).getString("goodsName");
				bottom.goodsNo = jsonArray.getJSONObject(i).getString("goodsNo");
				bottom.lastUpdate = jsonArray.getJSONObject(i).getInt("lastUpdate");
				bottom.price = jsonArray.getJSONObject(i).getInt("price");
				arrayList.add(bottom);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return arrayList;
	}

	public long getGoodsId() {
		return this.goodsId;
	}

	public String getGoodsName() {
		return this.goodsName;
	}
}
