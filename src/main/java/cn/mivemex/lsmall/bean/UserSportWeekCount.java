package cn.mivemex.lsmall.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途: 每周卡路里统计实体类
 */

public class UserSportWeekCount implements Serializable{
    private static final long serialVersionUID = 1L;
    private double bmi;
    private double weight;
    private int targetWeekKcal;
    private int systemMaxTargetWeekKcal;
    private int weekKcal;
    private int totalKcal;
    private int totalSteps;
    private double totalDistance;
    private int asAge;
    private String defeatUsers;
    private long id;
    /**
     * Never returns null for non-null input. On a JSONException the fields already set keep their
     * values and the rest stay 0 or null, so the assignment order decides which fields survive a
     * failure.
     */
    public static UserSportWeekCount parse(JSONObject jsonObject){
        UserSportWeekCount userSportWeekCount = new UserSportWeekCount();
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            userSportWeekCount.asAge = jsonObject1.getInt("asAge");
            userSportWeekCount.bmi = jsonObject1.getDouble("bmi");
            // defeatUsers is kept as the string sent, not converted to a number.
            userSportWeekCount.defeatUsers = jsonObject1.getString("defeatUsers");
            // JSON key names differ from field names: systemMaxTargetKcal, thisWeekTargetKcal and
            // thisWeekKcal fill the week-named fields.
            userSportWeekCount.systemMaxTargetWeekKcal = jsonObject1.getInt("systemMaxTargetKcal");
            userSportWeekCount.targetWeekKcal = jsonObject1.getInt("thisWeekTargetKcal");
            userSportWeekCount.totalDistance = jsonObject1.getDouble("totalDistance");
            userSportWeekCount.totalKcal = jsonObject1.getInt("totalKcal");
            userSportWeekCount.totalSteps = jsonObject1.getInt("totalSteps");
            userSportWeekCount.weekKcal = jsonObject1.getInt("thisWeekKcal");
            userSportWeekCount.weight = jsonObject1.getDouble("weight");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return userSportWeekCount;
    }

    public int getAge() {
        return asAge;
    }
    public double getGrowLevel() {
        return bmi;
    }

    public int getExpectTimes() {
        return targetWeekKcal;
    }
    public int getSuccessTimes() {
        return weekKcal;
    }

    public double getHeight() {
        return weight;
    }
    public int getHeat() {
        return systemMaxTargetWeekKcal;
    }
    public double getTotalSigns() {
        return totalDistance;
    }
    public int getMonthTimes() {
        return totalKcal;
    }
    public int getSteps() {
        return totalSteps;
    }

    public String getSignRate() {
        return defeatUsers;
    }
}
