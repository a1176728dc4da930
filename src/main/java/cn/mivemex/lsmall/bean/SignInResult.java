package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途: 签到后可兑换的奖品
 */
public class SignInResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;

	/**
	 * Reads the prizes reached by this sign-in from data.prizes of a signIn/add reply. Entries
	 * read before a missing key are kept.
	 */
	public static List parseList(JSONObject object) {
		List list = new ArrayList();
		try {
			JSONArray json = object.getJSONObject("data").getJSONArray("prizes");
			for (int i = 0; i < json.length(); i++) {
				SignInResult result = new SignInResult();
				result.name = json.getJSONObject(i).getString("name");
				list.add(result);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
