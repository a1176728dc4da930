/*
 * Holds one weight entry (id, user id, time, weight, note) and offers two parsers. parse reads the
 * entry object itself, as UserSportRecord does for a day's "userWeight"; parseData reads it from
 * the "data" value of a reply. The getters are named getId, getTime and getNote rather than after
 * their fields.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途: 用户体重实体类
 */

public class UserWeight implements Serializable{
    private static final long serialVersionUID = 1L;
    private long weightId;
    private long userId;
    private int addTime;
    private double weight;
    /**
     * Starts as the empty string, so getNote gives "" rather than null when parsing stops before
     * the description is read.
     */
    private String description = "";

    public static UserWeight parse(JSONObject jsonObject){
        if(jsonObject != null){
            UserWeight userWeight = null;
            try {
                userWeight = new UserWeight();
                userWeight.setAddTime(jsonObject.getInt("addTime"));
                userWeight.setDescription(jsonObject.getString("description"));
                userWeight.setUserId(jsonObject.getLong("userId"));
                userWeight.setWeight(jsonObject.getDouble("weight"));
                userWeight.setWeightId(jsonObject.getLong("weightId"));
            }catch (JSONException e){
                e.printStackTrace();
            }
            // On a failure the partly filled entry is returned. For example, without "weight",
            // addTime, description and userId are set, while weight and weightId stay 0.
            return userWeight;
        }
        return null;
    }

    public static UserWeight parseData(JSONObject jsonObject){
        try {
            // Returns null when "data" holds JSON null. A missing "data" key or any missing field
            // throws and also gives null, so unlike parse this never returns a partial entry. The
            // argument must not be null.
            if(!jsonObject.get("data").toString().equals("null")){
                UserWeight userWeight = null;
                JSONObject data = jsonObject.getJSONObject("data");
                userWeight = new UserWeight();
                userWeight.setAddTime(data.getInt("addTime"));
                userWeight.setDescription(data.getString("description"));
                userWeight.setUserId(data.getLong("userId"));
                userWeight.setWeight(data.getDouble("weight"));
                userWeight.setWeightId(data.getLong("weightId"));
                return userWeight;
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }

    public long getId() {
        return weightId;
    }
    public void setWeight(double weight) {
        this.weight = weight;
    }
    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }
    public void setWeightId(long weightId) {
        this.weightId = weightId;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public int getTime() {
        return addTime;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    public String getNote() {
        return description;
    }
    public double getWeight() {
        return weight;
    }
}
