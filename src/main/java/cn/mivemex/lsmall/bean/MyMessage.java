/*
 * Holds a message list entry with id, title, type and start and end times, all as strings, parsed
 * from the "data" array of a reply.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMessage implements Serializable{
	public String startTime;
	public String messageId;
	public String title;
	public String endTime;
	public String type;
	
	/**
	 * Returns entries in array order; on a JSONException it returns those already added, which is
	 * an empty list if the first element fails.
	 */
	public static List parseList(JSONObject object){
		List list = new ArrayList();
		
		try {
			
			JSONArray json = object.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				MyMessage info = new MyMessage();
				info.startTime = json.getJSONObject(i).getString("startTime");
				info.messageId = json.getJSONObject(i).getString("messageId");
				info.title = json.getJSONObject(i).getString("title");
				info.type = json.getJSONObject(i).getString("type");
				info.endTime = json.getJSONObject(i).getString("endTime");
				list.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		return list;
	}
	
}
