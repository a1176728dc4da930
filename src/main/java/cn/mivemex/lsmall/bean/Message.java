/*
 * Holds one message read from the "data" object of a server reply, with title, description, image
 * URL, a target object and integer start, end and update times.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Message  implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private long messageId;
	
	private String title = "";
	
	private String description = "";
	
	private int type;
	
	private long objectId;
	
	private String objectName = "";
	
	private String imageUrl = "";
	
	private int startTime;
	
	private int endTime;
	
	private int lastUpdate;
	
	/**
	 * On a JSONException the trace is printed and the message is returned with the fields read so
	 * far; unread strings stay empty rather than null, unread numbers stay 0.
	 */
	public static Message parseDetail(JSONObject object){
		Message info = new Message();
		JSONObject json;
		try {
			json = object.getJSONObject("data");
			info.description = json.getString("description");
			info.endTime = json.getInt("endTime");
			info.imageUrl = json.getString("imageUrl");
			info.lastUpdate = json.getInt("lastUpdate");
			info.messageId = json.getLong("messageId");
			info.objectId = json.getLong("objectId");
			info.objectName = json.getString("objectName");
			info.startTime = json.getInt("startTime");
			info.title = json.getString("title");
			info.type = json.getInt("type");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Content here is the value read from the "description" key.
	 */
	public String getContent() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTitle() {
		return title;
	}
	
	
	
}
