package cn.mivemex.lsmall.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途: 最新版本信息实体类
 */
public class VersionInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String version;
	public int versionCode;
	public String downloadUrl;
	public String description;

	/**
	 * Reads the version from the "data" key of the reply. Returns null when data is missing or
	 * lacks a key.
	 */
	public static VersionInfo parse(JSONObject jsonObject) {
		try {
			JSONObject data = jsonObject.getJSONObject("data");
			VersionInfo info = new VersionInfo();
			info.version = data.getString("version");
			info.versionCode = data.getInt("versionCode");
			info.downloadUrl = data.getString("downloadUrl");
			info.description = data.getString("description");
			return info;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
