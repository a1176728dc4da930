/*
 * Turns the "data" array of a JSON reply into a list of expert categories, each with its id, name,
 * sort order and description kept as strings.
 */
package cn.mivemex.lsmall.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途: 专家分类实体类
 */

public class ExpertCategory {

    public static List parseList(JSONObject jsonObject){
        List categoryList = new ArrayList();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i=0;i<jsonArray.length();i++){
                ExpertCategory category = new ExpertCategory();
                category.expertClassificationId = jsonArray.getJSONObject(i).getString("expertClassificationId");
                // The category name comes from the key "name".
                category.className = jsonArray.getJSONObject(i).getString("name");
                category.sortOrder = jsonArray.getJSONObject(i).getString("sortOrder");
                category.description = jsonArray.getJSONObject(i).getString("description");
                // A category enters the list only once all four keys have been read. On a failure
                // the list keeps the categories before it, or stays empty if "data" is absent.
                categoryList.add(category);
            }
            return categoryList;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return categoryList;
    }

    public String expertClassificationId;
    public String className;
    public String description;
    public String sortOrder;
}
