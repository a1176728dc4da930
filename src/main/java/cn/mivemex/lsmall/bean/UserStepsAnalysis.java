/*
 * Reads a step summary from the "data" object of a JSON reply: the average (key "avg"), the total,
 * and a list of step counts read as ints from the "steps" array. Returns null for a null argument.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途:用户步数实体类
 */

public class UserStepsAnalysis implements Serializable{
    private static final long serialVersionUID = 1L;
    private List steps;
    private int avgSteps;
    private int totalSteps;

    public static UserStepsAnalysis parse(JSONObject jsonObject){
        if(jsonObject != null){
            UserStepsAnalysis userStepsAnalysis = null;
            try {
                userStepsAnalysis = new UserStepsAnalysis();
                // "data" is looked up again for each read. The average is set first, so if
                // "totalSteps" is missing only avgSteps is filled, and the total and the list stay
                // 0 and null.
                userStepsAnalysis.setAvgSteps(jsonObject.getJSONObject("data").getInt("avg"));
                userStepsAnalysis.setTotalSteps(jsonObject.getJSONObject("data").getInt("totalSteps"));
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("steps");
                List steps = new ArrayList();
                for (int i=0;i<jsonArray.length();i++){
                    steps.add(jsonArray.getInt(i));
                }
                // The list is stored only after the whole array has been read, so a non-int entry
                // leaves getSteps returning null rather than a partial list.
                userStepsAnalysis.setSteps(steps);
                return userStepsAnalysis;
            }catch (JSONException e){
                e.printStackTrace();
            }
            // on a parse error the partly filled object is returned
            return userStepsAnalysis;
        }
        return null;
    }

    public List<Integer> getSteps() {
        return steps;
    }
    public void setAvgSteps(int avgSteps) {
        this.avgSteps = avgSteps;
    }
    public void setSteps(List steps) {
        this.steps = steps;
    }
    public int getAvgSteps() {
        return avgSteps;
    }
    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }
    public int getTotalSteps() {
        return totalSteps;
    }
}
