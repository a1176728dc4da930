/*
 * Holds one shopping-cart line read from the "data" array of a response. Every value is kept as
 * the server's text, so quantities and amounts stay strings here.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartInfo implements Serializable {
	public String addTime;
	public String cartId;
	public String goodsId;
	public String goodsImage;
	public String goodsName;
	public String goodsSpecAmount;
	public String goodsSpecId;
	public String goodsSpecName;
	/**
	 * New lines start selected; parseList never sets this flag.
	 */
	public boolean isSelect = true;
	public String qty;
	public String subtotal;

	public CartInfo() {
	}

	/**
	 * getString turns numeric JSON values into text, so a qty of 2 arrives as "2".
	 */
	public static List parseList(JSONObject jsonObject) {
		List arrayList = new ArrayList();
		try {
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				CartInfo cartInfo = new CartInfo();
				cartInfo.cartId = jsonArray.getJSONObject(i).getString("cartId");
				cartInfo.goodsId = jsonArray.getJSONObject(i).getString("goodsId");
				cartInfo.goodsSpecId = jsonArray.getJSONObject(i).getString("goodsSpecId");
				cartInfo.qty = jsonArray.getJSONObject(i).getString("qty");
				cartInfo.addTime = jsonArray.getJSONObject(i).getString("addTime");
				cartInfo.goodsName = jsonArray.getJSONObject(i).getString("goodsName");
				cartInfo.goodsImage = jsonArray.getJSONObject(i).getString("goodsImage");
				cartInfo.goodsSpecName = jsonArray.getJSONObject(i).getString("goodsSpecName");
				cartInfo.goodsSpecAmount = jsonArray.getJSONObject(i).getString("goodsSpecAmount");
				cartInfo.subtotal = jsonArray.getJSONObject(i).getString("subtotal");
				arrayList.add(cartInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return arrayList;
	}
}
