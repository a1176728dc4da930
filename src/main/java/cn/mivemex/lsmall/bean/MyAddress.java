/*
 * Holds one saved delivery address, all values as strings, and parses a list of them from the
 * "data" array of a server reply.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAddress implements Serializable{
	public String addressId;
	public String userId;
	public String receiver;
	public String mobile;
	public String address;
	public String area = "";
	public String city = "";
	public String zip;
	public String isDefault;
	public String province = "";
	
	/**
	 * Each element must have all ten keys; a missing one throws and the method returns only the
	 * addresses completed before it. isDefault is kept as the raw string from the reply. province,
	 * city and area start as empty strings, but parseList overwrites them with the reply values.
	 */
	public static List parseList(JSONObject object){
		List list = new ArrayList();
		
		try {
			
			JSONArray json = object.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				MyAddress info = new MyAddress();
				info.addressId = json.getJSONObject(i).getString("addressId");
				info.userId = json.getJSONObject(i).getString("userId");
				info.address = json.getJSONObject(i).getString("address");
				info.area = json.getJSONObject(i).getString("area");
				info.city = json.getJSONObject(i).getString("city");
				info.isDefault = json.getJSONObject(i).getString("isDefault");
				info.mobile = json.getJSONObject(i).getString("mobile");
				info.province = json.getJSONObject(i).getString("province");
				info.receiver = json.getJSONObject(i).getString("receiver");
				info.zip = json.getJSONObject(i).getString("zip");
				list.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		return list;
	}
    
}
