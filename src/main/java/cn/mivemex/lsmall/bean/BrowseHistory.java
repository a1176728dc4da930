/*
 * Turns the "data" array of a server JSON reply into a list of browse-history entries, one per
 * array element, each holding its seven values as strings read by getString. Parsing stops at the
 * first bad element, and the entries read before it are returned.
 */
package cn.mivemex.lsmall.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途: 浏览历史实体类
 */

public class BrowseHistory {
    /**
     * The argument must not be null. A missing "data" key gives an empty list, and if the third
     * element lacks "price" the list holds only the first two entries.
     */
    public static List parseList(JSONObject jsonObject){
        List historyList = new ArrayList();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i=0;i<jsonArray.length();i++){
                BrowseHistory history = new BrowseHistory();
                history.historyId = jsonArray.getJSONObject(i).getString("historyId");
                history.goodsId = jsonArray.getJSONObject(i).getString("goodsId");
                history.defaultImage = jsonArray.getJSONObject(i).getString("defaultImage");
                history.goodsName = jsonArray.getJSONObject(i).getString("goodsName");
                history.price = jsonArray.getJSONObject(i).getString("price");
                history.virtualPrices = jsonArray.getJSONObject(i).getString("virtualPrices");
                history.addTime = jsonArray.getJSONObject(i).getString("addTime");
                historyList.add(history);
            }
            return historyList;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return historyList;
    }

    public String historyId;
    public String goodsId;
    public String defaultImage;
    public String goodsName;
    public String price;
    public String virtualPrices;
    public String addTime;
}
