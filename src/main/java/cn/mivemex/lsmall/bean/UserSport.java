/*
 * Parses sport sessions from JSON, each holding ids, times, distance, speed, calories, duration,
 * steps and a type code. parseList reads a bare JSONArray, and UserSportRecord uses it for each
 * day's "sportList"; parseData reads the "data" array of a whole reply. Both read the same ten
 * keys per element and, on the first failure, return the sessions parsed before it. getName maps
 * the type code to a label.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途: 数据实体类
 */

public class UserSport implements Serializable{
    private static final long serialVersionUID = 1L;
    private int addTime;
    private long userId;
    private int type;
    private double velocity;
    private int kcal;
    private int keepMinutes;
    private long sportId;
    private double distance;
    private int startTime;
    private int steps;

    /**
     * The array must not be null. An element that lacks any of the ten keys, or holds a value that
     * cannot be read as the needed number type, ends the loop; for example, a failure at index 2
     * returns sessions 0 and 1.
     */
    public static List parseList(JSONArray jsonArray){
        List sportList = new ArrayList();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                UserSport userSport = new UserSport();
                userSport.addTime = jsonArray.getJSONObject(i).getInt("addTime");
                userSport.distance = jsonArray.getJSONObject(i).getDouble("distance");
                userSport.kcal = jsonArray.getJSONObject(i).getInt("kcal");
                userSport.keepMinutes = jsonArray.getJSONObject(i).getInt("keepMinutes");
                // sportId and userId are read as long, the others as int or double.
                userSport.sportId = jsonArray.getJSONObject(i).getLong("sportId");
                userSport.startTime = jsonArray.getJSONObject(i).getInt("startTime");
                userSport.steps = jsonArray.getJSONObject(i).getInt("steps");
                userSport.type = jsonArray.getJSONObject(i).getInt("type");
                userSport.userId = jsonArray.getJSONObject(i).getLong("userId");
                userSport.velocity = jsonArray.getJSONObject(i).getDouble("velocity");
                sportList.add(userSport);
            }
            return sportList;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return sportList;
    }

    /**
     * Reads each element the same way as parseList, but first takes the array from the "data" key.
     * The argument must not be null, and a missing "data" gives an empty list.
     */
    public static List parseData(JSONObject jsonObject){
        List sportList = new ArrayList();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                UserSport userSport = new UserSport();
                userSport.addTime = jsonArray.getJSONObject(i).getInt("addTime");
                userSport.distance = jsonArray.getJSONObject(i).getDouble("distance");
                userSport.kcal = jsonArray.getJSONObject(i).getInt("kcal");
                userSport.keepMinutes = jsonArray.getJSONObject(i).getInt("keepMinutes");
                userSport.sportId = jsonArray.getJSONObject(i).getLong("sportId");
                userSport.startTime = jsonArray.getJSONObject(i).getInt("startTime");
                userSport.steps = jsonArray.getJSONObject(i).getInt("steps");
                userSport.type = jsonArray.getJSONObject(i).getInt("type");
                userSport.userId = jsonArray.getJSONObject(i).getLong("userId");
                userSport.velocity = jsonArray.getJSONObject(i).getDouble("velocity");
                sportList.add(userSport);
            }
            return sportList;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return sportList;
    }

    /**
     * Returns the value read from the "sportId" key.
     */
    public long getId() {
        return sportId;
    }
    public int getAddTime() {
        return addTime;
    }
    public double getDistance() {
        return distance;
    }
    public int getKcal() {
        return kcal;
    }
    public int getKeepMinutes() {
        return keepMinutes;
    }
    public int getSteps() {
        return steps;
    }
    public int getStartTime() {
        return startTime;
    }
    /**
     * 类型 0 跑步, 1 走路
     */
    public String getName() {
        // Any type other than 0, not only 1, gives "走路"; for example, type 2 also shows as "走路".
        return type == 0 ? "跑步" : "走路";
    }
}
