/*
 * Parses home page items from the "data" array of a server reply; each item carries a type, a
 * target object id and an image URL, and these three are the only values exposed through getters.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeTopItem implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private long homepageId;
	
	private int type;
	
	private long objectId;
	
	private int sortOrder;
	
	private String imageUrl = "";
	
	private int lastUpdate;
	
	/**
	 * Returns one item per array element; a JSONException stops parsing, prints its trace and
	 * returns the items already added, possibly none.
	 */
	public static List parseList(JSONObject object){
		List list = new ArrayList();
		
		try {
			
			JSONArray json = object.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				HomeTopItem info = new HomeTopItem();
				info.homepageId = json.getJSONObject(i).getInt("homepageId");
				info.imageUrl = json.getJSONObject(i).getString("imageUrl");
				info.lastUpdate = json.getJSONObject(i).getInt("lastUpdate");
				info.objectId = json.getJSONObject(i).getInt("objectId");
				info.sortOrder = json.getJSONObject(i).getInt("sortOrder");
				info.type = json.getJSONObject(i).getInt("type");
				list.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		return list;
	}

	public int getType() {
		return type;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public long getObjectId() {
		return objectId;
	}
	
	
	
}
