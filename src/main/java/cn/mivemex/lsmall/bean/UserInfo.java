package cn.mivemex.lsmall.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途: 登录用户信息实体类
 */
public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String userName;
	public String nickname;
	public String icon;
	/** 待付款, 待发货, 待收货, 已完成 order counts */
	public String obligationCount;
	public String spaceCount;
	public String shareCount;
	public String matmensCount;
	/** Set by the client after an account login, never read from the reply. */
	public String password;
	public String account;

	/**
	 * Reads the user from the "data" key of a login, register or myHome reply. Returns null when
	 * data is missing or lacks a key.
	 */
	public static UserInfo parse(JSONObject jsonObject) {
		try {
			JSONObject data = jsonObject.getJSONObject("data");
			UserInfo user = new UserInfo();
			user.userName = data.getString("userName");
			user.nickname = data.getString("nickname");
			user.icon = data.getString("icon");
			user.obligationCount = data.getString("obligationCount");
			user.spaceCount = data.getString("spaceCount");
			user.shareCount = data.getString("shareCount");
			user.matmensCount = data.getString("matmensCount");
			return user;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
