/*
 * Reads one order from the "data" object of a JSON reply, copying its values as strings into
 * public fields. It builds the list of ordered goods from the nested "orderGoods" array as
 * OrderGoods objects. The caller gets null when "data" is missing; otherwise it gets an Order that
 * may be only partly filled.
 */
package cn.mivemex.lsmall.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Order {
    public String orderId;
    public String appOrderNo;
    public String status;
    public String productAmount;
    public String amount;
    public String goodsQty;
    public String area;
    public String province;
    public String city;
    public String userId;
    public String receiver;
    public String addTime;
    public String postAmount;
    public String payMode;
    public String isPay;
    public String mobile;
    public String address;
    public String couponAmount;

    /**
     * Holds OrderGoods items; it stays null if parsing fails before the goods array is reached.
     */
    public List orderGoods;
    public static Order parse(JSONObject jsonObject){
        Order order = null;
        try {
            // The Order is created only after "data" is found, so a reply without "data" returns
            // null rather than an empty Order.
            JSONObject data = jsonObject.getJSONObject("data");
            order = new Order();
            order.orderId = data.getString("orderId");
            order.addTime = data.getString("addTime");
            order.goodsQty = data.getString("goodsQty");
            order.area = data.getString("area");
            order.userId = data.getString("userId");
            order.amount = data.getString("amount");
            // Several keys are spelled all in lower case ("couponamount", "postamount", "ispay",
            // "paymode", "apporderno", "productamount"), unlike the camel-case fields they fill.
            order.couponAmount = data.getString("couponamount");
            order.postAmount = data.getString("postamount");
            order.isPay = data.getString("ispay");
            order.payMode = data.getString("paymode");
            order.status = data.getString("status");
            order.province = data.getString("province");
            order.address = data.getString("address");
            order.city = data.getString("city");
            order.receiver = data.getString("receiver");
            order.mobile = data.getString("mobile");
            order.appOrderNo = data.getString("apporderno");
            order.productAmount = data.getString("productamount");
            JSONArray goodsArray = data.getJSONArray("orderGoods");
            order.orderGoods = new ArrayList();
            for (int i=0;i<goodsArray.length();i++){
                OrderGoods goods = new OrderGoods();
                goods.amount = goodsArray.getJSONObject(i).getString("amount");
                goods.goodsId = goodsArray.getJSONObject(i).getString("goodsId");
                goods.goodsName = goodsArray.getJSONObject(i).getString("goodsName");
                goods.defaultImage = goodsArray.getJSONObject(i).getString("defaultImage");
                goods.qty = goodsArray.getJSONObject(i).getString("qty");
                goods.specName = goodsArray.getJSONObject(i).getString("specName");
                order.orderGoods.add(goods);
            }
        }catch (JSONException e){
            // On an exception the fields read so far stay set. For example, if "city" is missing,
            // orderId through address are filled, while city, receiver, mobile, appOrderNo,
            // productAmount and orderGoods stay null.
            e.printStackTrace();
        }
        return order;
    }
}
