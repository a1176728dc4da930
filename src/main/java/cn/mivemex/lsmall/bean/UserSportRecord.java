/*
 * Groups sport sessions by day. It parses the "data" array of a JSON reply into records, each with
 * a day value, a session count, the sessions themselves (via UserSport.parseList) and an optional
 * UserWeight.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSportRecord implements Serializable{
    private static final long serialVersionUID = 1L;
    private int sportDay;
    private int sportQty;
    private List sportList;
    private UserWeight userWeight;

    public static List parseList(JSONObject jsonObject){
        List sportListGroup = new ArrayList();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                UserSportRecord userSportRecord = new UserSportRecord();
                userSportRecord.sportDay = jsonArray.getJSONObject(i).getInt("sportDay");
                userSportRecord.sportQty = jsonArray.getJSONObject(i).getInt("sportQty");
                // UserSport.parseList catches its own errors, so a bad session only shortens this
                // day's list and does not stop the outer loop.
                List sportList = UserSport.parseList(jsonArray.getJSONObject(i).getJSONArray("sportList"));
                userSportRecord.sportList = sportList;
                // A JSON null for "userWeight" leaves the weight null. A missing key throws, which
                // ends parsing with only the days read so far.
                if(!jsonArray.getJSONObject(i).get("userWeight").toString().equals("null")){
                    userSportRecord.userWeight = UserWeight.parse(jsonArray.getJSONObject(i).getJSONObject("userWeight"));
                }
                sportListGroup.add(userSportRecord);
            }
            return sportListGroup;

        }catch (JSONException e){
            e.printStackTrace();
        }
        return sportListGroup;
    }

    public int getDate() {
        return sportDay;
    }
    /**
     * Lets callers attach or replace the day's weight after parsing.
     */
    public void setWeight(UserWeight userWeight) {
        this.userWeight = userWeight;
    }
    public List getSports() {
        return sportList;
    }
    public UserWeight getWeight() {
        return userWeight;
    }
}
