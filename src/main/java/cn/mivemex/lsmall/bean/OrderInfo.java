/*
 * Carries an order being placed: receiver and address details, a payment mode with its display
 * name, and the order id, order number, goods summary and amount that a server reply adds.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfo implements Serializable{
	
	public String orderId;
	public String apporderno;
	public String goodsName;
	public String goodsQty;
	public String amount;
	public List listInfo;
	
	public String receiver;
	public String mobile;
	public String address;
	public String province = "";
	public String city = "";
	public String area = "";
	
	public String paymode = "1";
	public String payTypeName = "支付宝";
	
	/**
	 * Writes five fields from the reply's "data" object into the given info and returns that same
	 * object; on a JSONException, the failing field and those after it keep their previous values.
	 */
	public static OrderInfo fillFromJson(OrderInfo info,JSONObject object){
		try {
			info.orderId = object.getJSONObject("data").getString("orderId");
			info.apporderno = object.getJSONObject("data").getString("apporderno");
			info.goodsName = object.getJSONObject("data").getString("goodsName");
			info.goodsQty = object.getJSONObject("data").getString("goodsQty");
			info.amount = object.getJSONObject("data").getString("amount");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}
	
	
}
