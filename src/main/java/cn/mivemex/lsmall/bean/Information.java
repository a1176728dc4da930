/*
 * Holds one information article parsed from a server reply and passes it between Android
 * components as a Parcelable. parseList turns the "data" array into Information objects, including
 * each item's list of image strings; writeToParcel and the Parcel constructor move the same eight
 * fields.
 */
package cn.mivemex.lsmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Information implements Parcelable{
	
	private long infoId;
	
	private String info;
	
	private String title = "";
	
	private String defaultImage = "";
	
	private int lastUpdate;
	
	public Information(){}
	
	private int type;
	
	private int addTime;

	private List images;
	
	
	/**
	 * Each element must carry an "images" array, whose entries are read with getString into a new
	 * list per item. A JSONException anywhere returns only the items finished before it.
	 */
	public static List parseList(JSONObject object){
		List list = new ArrayList();
		
		try {
			
			JSONArray json = object.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				Information info = new Information();
				info.addTime = json.getJSONObject(i).getInt("addTime");
				info.title = json.getJSONObject(i).getString("title");
				info.defaultImage = json.getJSONObject(i).getString("defaultImage");
				info.infoId = json.getJSONObject(i).getLong("infoId");
				info.lastUpdate = json.getJSONObject(i).getInt("lastUpdate");
				info.type = json.getJSONObject(i).getInt("type");
				info.info = json.getJSONObject(i).getString("info");
				
				JSONArray jsonArrayImages = json.getJSONObject(i).getJSONArray("images");
				
				info.images = new ArrayList();
				for (int j = 0; j < jsonArrayImages.length(); j++) {
					String tmp = jsonArrayImages.getString(j);
					info.images.add(tmp);
				}
				
				
				
				
				list.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		return list;
	}

	public String getInfo() {
		return info;
	}

	public String getTitle() {
		return title;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The Parcel constructor reads back in exactly this order (infoId, info, type, images, title,
	 * defaultImage, addTime, lastUpdate); a new field must go at the same position in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeLong(infoId);
		dest.writeString(info);
		dest.writeInt(type);
		dest.writeList(images);
		dest.writeString(title);
		dest.writeString(defaultImage);
		dest.writeInt(addTime);
		dest.writeInt(lastUpdate);
		
	}

	public Information(Parcel in){
		infoId = in.readLong();
		info = in.readString();
		type = in.readInt();
		// images is still null in this constructor, so a list is created here for readList to
		// fill.
		if (images == null) {
			images = new ArrayList();
		}
		in.readList(images, String.class.getClassLoader());
		title = in.readString();
		defaultImage = in.readString();
		addTime = in.readInt();
		lastUpdate = in.readInt();
		
	}

	
	

	
	public static final Parcelable.Creator CREATOR = 
		new InformationCreator();

	
	

	public String getDefaultImage() {
		return defaultImage;
	}
	
}
