/*
 * Parses a list of orders from the "data" array of a server reply. Each order element is read
 * field by field, then its nested "goodsInfo" array is turned into goodsInfo lines held in infos.
 * The inner loop runs over index j while still reading from the outer element at index i.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One order, with its goods in infos as goodsInfo items. Every value is kept as a
 * string.
 */
public class MyOrderInfo implements Serializable{
	
	public String addTime;
	public String orderId;
	public String goodsQty;
	public String amount;
	public String ispay;
	public String status;
	public String lastUpdate;
	public String apporderno;
	public List infos;

	
	
	/**
	 * A JSONException at any depth stops the whole parse: an order whose goods fail part way is
	 * not added, and the list holds only the orders finished before it. An order with an empty
	 * "goodsInfo" array still gets an empty, non-null infos list.
	 */
	public static List parseList(JSONObject object){
		List list = new ArrayList();
		
		try {
			
			JSONArray json = object.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				MyOrderInfo info = new MyOrderInfo();
				info.addTime = json.getJSONObject(i).getString("addTime");
				info.orderId = json.getJSONObject(i).getString("orderId");
				info.goodsQty = json.getJSONObject(i).getString("goodsQty");
				info.amount = json.getJSONObject(i).getString("amount");
				info.ispay = json.getJSONObject(i).getString("ispay");
				info.status = json.getJSONObject(i).getString("status");
				info.lastUpdate = json.getJSONObject(i).getString("lastUpdate");
				info.apporderno = json.getJSONObject(i).getString("apporderno");
				
				JSONArray jsonArray = json.getJSONObject(i).getJSONArray("goodsInfo");
				info.infos = new ArrayList();
				for (int j = 0; j < jsonArray.length(); j++) {
					goodsInfo tmp = new goodsInfo();
					tmp.comments = jsonArray.getJSONObject(j).getString("comments");
					tmp.goodsName = jsonArray.getJSONObject(j).getString("goodsName");
					tmp.goodsImage = jsonArray.getJSONObject(j).getString("goodsImage");
					tmp.qty = jsonArray.getJSONObject(j).getString("qty");
					tmp.virtualPrices = jsonArray.getJSONObject(j).getString("virtualPrices");
					tmp.price = jsonArray.getJSONObject(j).getString("price");
					tmp.goodsSpecId = jsonArray.getJSONObject(j).getString("goodsSpecId");
					tmp.goodsImage = jsonArray.getJSONObject(j).getString("goodsImage");
					tmp.goodsId = jsonArray.getJSONObject(j).getString("goodsId");
					// Read through the outer index i, not j, so every line of one order carries
					// the same id.
					tmp.orderId = json.getJSONObject(i).getString("orderId");
					info.infos.add(tmp);
				}
				
				list.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		return list;
	}
	
	/**
	 * One goods line of an order. parseList sets its orderId from the enclosing order.
	 */
	public static class goodsInfo implements Serializable{
		public String goodsName;
		public String orderId;
		public String qty;
		public String virtualPrices;
		public String price;
		public String goodsSpecId;
		public String goodsImage;
		public String goodsId;
		public String comments;
	}
}
