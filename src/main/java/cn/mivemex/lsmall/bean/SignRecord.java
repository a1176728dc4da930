/*
 * Turns the "data" array of a JSON reply into sign records, each holding an id, a user id, a time,
 * a held quantity and a used flag as strings.
 */
package cn.mivemex.lsmall.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignRecord {
    /**
     * The argument must not be null. A missing "data" array gives an empty list, and a bad element
     * leaves only the records read before it.
     */
    public static List parseList(JSONObject jsonObject){
        List signList = new ArrayList();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i=0;i<jsonArray.length();i++){
                SignRecord signRecord = new SignRecord();
                signRecord.signId = jsonArray.getJSONObject(i).getString("signId");
                signRecord.addTime = jsonArray.getJSONObject(i).getString("addTime");
                signRecord.holdQty = jsonArray.getJSONObject(i).getString("holdQty");
                // isUsed keeps the raw JSON value as a string, not as a boolean.
                signRecord.isUsed = jsonArray.getJSONObject(i).getString("isUsed");
                signRecord.userId = jsonArray.getJSONObject(i).getString("userId");
                signList.add(signRecord);
            }
            return signList;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return signList;
    }

    public String signId;
    public String userId;
    public String addTime;
    public String holdQty;
    public String isUsed;
}
