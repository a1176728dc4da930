/*
 * Turns the "data" array of a JSON reply into goods categories. Each has an int id, a name, a
 * description and its own goods list, built by handing every element of the nested "goodsList"
 * array to CommodityDetail.parseDetail. The fields are private and are read only through the
 * getters.
 */
package cn.mivemex.lsmall.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途: 商品分类实体类
 */

public class GoodsCategory {
    private int typeId;
    private String typeName;
    private String description;
    private List goodsList;

    public static List parseList(JSONObject jsonObject){
        List listGoodsCategory = new ArrayList();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i=0;i<jsonArray.length();i++){
                GoodsCategory goodsCategory = new GoodsCategory();
                // getInt fails when "typeId" cannot be read as an int, and that ends the whole
                // parse at this category.
                goodsCategory.typeId = jsonArray.getJSONObject(i).getInt("typeId");
                goodsCategory.typeName = jsonArray.getJSONObject(i).getString("typeName");
                goodsCategory.description = jsonArray.getJSONObject(i).getString("description");
                JSONArray goodsArray = jsonArray.getJSONObject(i).getJSONArray("goodsList");
                List goodsList = new ArrayList();
                for (int j=0;j<goodsArray.length();j++){
                    CommodityDetail commodityDetail = CommodityDetail.parseDetail(goodsArray.getJSONObject(j));
                    goodsList.add(commodityDetail);
                }
                // The category is stored only after its goods loop finishes. A bad goods element
                // therefore drops this category and every later one, and only the earlier
                // categories are kept.
                goodsCategory.goodsList = goodsList;
                listGoodsCategory.add(goodsCategory);
            }
            return listGoodsCategory;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return listGoodsCategory;
    }

    public String getTypeName() {
        return typeName;
    }
    public List getGoodsList() {
        return goodsList;
    }
    public int getTypeId() {
        return typeId;
    }
    public String getDescription() {
        return description;
    }
}
