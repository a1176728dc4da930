/*
 * Reads a weekly sport summary from the "data" object of a JSON reply: age, BMI, weight, weekly
 * and total calories, steps, distance, the weekly target and a system maximum, plus a defeatUsers
 * string. The result is never null, and fields that are not reached keep 0 or null.
 */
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
    public static UserSportWeekCount parse(JSONObject jsonObject){
        // The object exists before any read, so a missing "data" returns it with all numbers 0 and
        // defeatUsers null.
        UserSportWeekCount userSportWeekCount = new UserSportWeekCount();
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            // Keys are read in this order, so if "bmi" is missing only asAge is set and every
            // later field keeps its default.
            userSportWeekCount.asAge = data.getInt("asAge");
            userSportWeekCount.bmi = data.getDouble("bmi");
            userSportWeekCount.defeatUsers = data.getString("defeatUsers");
            // Several fields take their values from differently named keys:
            // systemMaxTargetWeekKcal from "systemMaxTargetKcal", targetWeekKcal from
            // "thisWeekTargetKcal", and weekKcal (below) from "thisWeekKcal".
            userSportWeekCount.systemMaxTargetWeekKcal = data.getInt("systemMaxTargetKcal");
            userSportWeekCount.targetWeekKcal = data.getInt("thisWeekTargetKcal");
            userSportWeekCount.totalDistance = data.getDouble("totalDistance");
            userSportWeekCount.totalKcal = data.getInt("totalKcal");
            userSportWeekCount.totalSteps = data.getInt("totalSteps");
            userSportWeekCount.weekKcal = data.getInt("thisWeekKcal");
            userSportWeekCount.weight = data.getDouble("weight");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return userSportWeekCount;
    }

    public int getAge() {
        return asAge;
    }
    public double getBmi() {
        return bmi;
    }

    public int getTargetWeekKcal() {
        return targetWeekKcal;
    }
    public int getWeekKcal() {
        return weekKcal;
    }

    public double getWeight() {
        return weight;
    }
    public int getSystemMaxTargetWeekKcal() {
        return systemMaxTargetWeekKcal;
    }
    public double getTotalDistance() {
        return totalDistance;
    }
    public int getTotalKcal() {
        return totalKcal;
    }
    public int getTotalSteps() {
        return totalSteps;
    }

    public String getDefeatUsers() {
        return defeatUsers;
    }
}
