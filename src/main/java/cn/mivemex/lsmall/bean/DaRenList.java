/*
 * Holds one share record with two images and two integer weights, a linked goods item, text
 * content and a collections value, and builds it from a server JSON reply whose payload sits under
 * the "data" key. parseDetail reads a single object; parseList reads an array into a list of the
 * same type. Both read every field by a required key, so a missing key or wrong type throws
 * JSONException, which each method catches and prints before returning what it built so far.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaRenList implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String shareId;
	public String title;
	public String expertClassificationId;
	public String expertClassificationName;
	public String fatImage;
	public String poorImage;
	public String name;
	public String age;
	public String height;
	public int fatWeight;
	public int poorWeight;
	public String goodsId;
	public String goodsName;
	public String goodsImage;
	public String content;
	public String lastUpdate;
	public String collections;
	
	
	
	/**
	 * Fields are filled in order, so if, for example, "fatWeight" is missing or not numeric,
	 * shareId through height are set, the rest keep their defaults (null or 0), and that partly
	 * filled object is still returned rather than null.
	 */
	public static DaRenList parseDetail(JSONObject object){
		DaRenList info = new DaRenList();
		JSONObject json;
		try {
			json = object.getJSONObject("data");
			info.shareId = json.getString("shareId");
			info.title = json.getString("title");
			info.expertClassificationId = json.getString("expertClassificationId");
			info.expertClassificationName = json.getString("expertClassificationName");
			info.fatImage = json.getString("fatImage");
			info.poorImage = json.getString("poorImage");
			info.name = json.getString("name");
			info.age = json.getString("age");
			info.height = json.getString("height");
			info.fatWeight = json.getInt("fatWeight");
			info.poorWeight = json.getInt("poorWeight");
			info.goodsId = json.getString("goodsId");
			info.goodsName = json.getString("goodsName");
			info.goodsImage = json.getString("goodsImage");
			info.content = json.getString("content");
			info.lastUpdate = json.getString("lastUpdate");
			info.collections = json.getString("collections");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}
	
	/**
	 * Builds one entry per element of the "data" array, in array order. A JSONException from any
	 * element ends the loop, so the list holds only the entries completed before it; a bad third
	 * element yields a list of two. An empty array gives an empty list, and the result is never
	 * null.
	 */
	public static List parseList(JSONObject object){
		List list = new ArrayList();
		
		try {
			
			JSONArray json = object.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				DaRenList info = new DaRenList();
				info.shareId = json.getJSONObject(i).getString("shareId");
				info.title = json.getJSONObject(i).getString("title");
				info.expertClassificationId = json.getJSONObject(i).getString("expertClassificationId");
				info.expertClassificationName = json.getJSONObject(i).getString("expertClassificationName");
				info.fatImage = json.getJSONObject(i).getString("fatImage");
				info.poorImage = json.getJSONObject(i).getString("poorImage");
				info.name = json.getJSONObject(i).getString("name");
				info.age = json.getJSONObject(i).getString("age");
				info.height = json.getJSONObject(i).getString("height");
				info.fatWeight = json.getJSONObject(i).getInt("fatWeight");
				info.poorWeight = json.getJSONObject(i).getInt("poorWeight");
				info.goodsId = json.getJSONObject(i).getString("goodsId");
				info.goodsName = json.getJSONObject(i).getString("goodsName");
				info.goodsImage = json.getJSONObject(i).getString("goodsImage");
				info.content = json.getJSONObject(i).getString("content");
				info.lastUpdate = json.getJSONObject(i).getString("lastUpdate");
				info.collections = json.getJSONObject(i).getString("collections");
				list.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		return list;
	}
	
}
