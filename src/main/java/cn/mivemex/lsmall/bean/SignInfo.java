/*
 * Parses sign-in reward rules from the "data" array of a reply and builds readable Chinese text
 * from them: a short label per rule in instro and a combined multi-line summary in rule.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignInfo implements Serializable{
	
	public String ruleId;
	public String endTime;
	public String startTime;
	public String goodsId;
	public String goodsImage;
	public String goodsSpecId;
	public String type;
	public String goodsName;
	public String holdQty;
	public String qty;
	public String instro;
	public String rule;
	
	public static List parseList(JSONObject object){
		List list = new ArrayList();
		
		try {
			
			// Collects one text line per rule across all elements.
			StringBuilder builder = new StringBuilder();
			
			JSONArray json = object.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				SignInfo info = new SignInfo();
				info.ruleId = json.getJSONObject(i).getString("ruleId");
				info.endTime = json.getJSONObject(i).getString("endTime");
				info.startTime = json.getJSONObject(i).getString("startTime");
				info.goodsId = json.getJSONObject(i).getString("goodsId");
				info.goodsImage = json.getJSONObject(i).getString("goodsImage");
				info.goodsSpecId = json.getJSONObject(i).getString("goodsSpecId");
				info.type = json.getJSONObject(i).getString("type");
				info.goodsName = json.getJSONObject(i).getString("goodsName");
				info.holdQty = json.getJSONObject(i).getString("holdQty");
				info.qty = json.getJSONObject(i).getString("qty");
				
				// Any type other than "0" maps to the total label, so "1", "2" or an unexpected
				// value all read as total check-ins; type itself is overwritten by the label.
				if (info.type.equals("0")) {
					info.type = "连续签到";
				}else {
					info.type = "总签到";
				}
				
				// For example type "0", holdQty "7", goodsName "X" and qty "1" give instro
				// "连续签到7天" and append the line "连续签到7次，则可奖励X1" to builder.
				info.instro = info.type + info.holdQty + "天";
				builder.append(info.type + info.holdQty + "次，则可奖励" + info.goodsName + info.qty + "\n");
				
				list.add(info);
			}
			
			// the combined rule text is stored on the first entry only
			if (list.size() > 0) {
				((SignInfo) (list.get(0))).rule = builder.toString();
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		return list;
	}

}
