/*
 * Turns the "data" array of a JSON reply into a list of coupons, one per element, keeping every
 * value as a string, including counts, amounts and times. Parsing stops at the first element that
 * lacks a key, and the coupons read before it are kept.
 */
package cn.mivemex.lsmall.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Coupon {
    /**
     * The argument must not be null; without a "data" array the result is an empty list.
     */
    public static List parseList(JSONObject jsonObject){
        List couponList = new ArrayList();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i=0;i<jsonArray.length();i++){
                Coupon coupon = new Coupon();
                coupon.addTime = jsonArray.getJSONObject(i).getString("addTime");
                coupon.endTime = jsonArray.getJSONObject(i).getString("endTime");
                coupon.couponId = jsonArray.getJSONObject(i).getString("couponId");
                coupon.buyAmount = jsonArray.getJSONObject(i).getString("buyAmount");
                coupon.couponNo = jsonArray.getJSONObject(i).getString("couponNo");
                // Here and for couponName below, the field name differs from its JSON key
                // ("password" and "name"); the other fields share their key's name.
                coupon.couponPassword = jsonArray.getJSONObject(i).getString("password");
                coupon.description = jsonArray.getJSONObject(i).getString("description");
                coupon.imageUrl = jsonArray.getJSONObject(i).getString("imageUrl");
                coupon.money = jsonArray.getJSONObject(i).getString("money");
                coupon.couponName = jsonArray.getJSONObject(i).getString("name");
                coupon.qty = jsonArray.getJSONObject(i).getString("qty");
                coupon.totalQty = jsonArray.getJSONObject(i).getString("totalQty");
                coupon.status = jsonArray.getJSONObject(i).getString("status");
                // A coupon is added only after all thirteen keys have been read, so a half-filled
                // coupon never enters the list.
                couponList.add(coupon);
            }
            return couponList;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return couponList;
    }

    public String couponId;
    public String couponNo;
    public String couponPassword;
    public String buyAmount;
    public String money;
    public String couponName;
    public String description;
    public String imageUrl;
    public String qty;
    public String totalQty;
    public String addTime;
    public String endTime;
    public String status;
}
