/*
 * Reads a calorie summary from the "data" object of a JSON reply: the average (key "avg"), the
 * total, and a list of per-entry calorie values read as ints from the "kcals" array. Returns null
 * for a null argument.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途: 用户消耗卡路里实体类
 */

public class UserKcalsAnalysis implements Serializable{
    private static final long serialVersionUID = 1L;
    private List kcals;
    private int avgKcals;
    private int totalKcals;

    public static UserKcalsAnalysis parse(JSONObject jsonObject){
        if(jsonObject != null){
            UserKcalsAnalysis userKcalsAnalysis = null;
            try {
                userKcalsAnalysis = new UserKcalsAnalysis();
                // "data" is looked up again for each of the three reads; any missing key throws
                // and ends parsing.
                userKcalsAnalysis.setAvgKcals(jsonObject.getJSONObject("data").getInt("avg"));
                userKcalsAnalysis.setTotalKcals(jsonObject.getJSONObject("data").getInt("totalKcals"));
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("kcals");
                List kcals = new ArrayList();
                for (int i=0;i<jsonArray.length();i++){
                    kcals.add(jsonArray.getInt(i));
                }
                // kcals is set only after the whole array has been read. So if "kcals" is absent
                // or any entry is not an int, avgKcals and totalKcals are set but getKcals returns
                // null.
                userKcalsAnalysis.setKcals(kcals);
                return userKcalsAnalysis;
            }catch (JSONException e){
                e.printStackTrace();
            }
            // on a parse error the partly filled object is returned
            return userKcalsAnalysis;
        }
        return null;
    }

    public List<Integer> getKcals() {
        return kcals;
    }
    public void setAvgKcals(int avgKcals) {
        this.avgKcals = avgKcals;
    }
    public void setKcals(List kcals) {
        this.kcals = kcals;
    }
    public int getAvgKcals() {
        return avgKcals;
    }
    public void setTotalKcals(int totalKcals) {
        this.totalKcals = totalKcals;
    }
    public int getTotalKcals() {
        return totalKcals;
    }
}
