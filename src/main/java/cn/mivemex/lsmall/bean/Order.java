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
     * Holds OrderGoods items in response order.
     */
    public List orderGoods;
    /**
     * Returns null when "data" is missing or not an object, because the Order is created only
     * after that lookup. A later JSONException leaves a partly filled order. In that case
     * orderGoods stays null if the failure comes before the goods array is reached.
     */
    public static Order parse(JSONObject jsonObject){
        Order order = null;
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            order = new Order();
            order.orderId = jsonObject1.getString("orderId");
            order.addTime = jsonObject1.getString("addTime");
            order.goodsQty = jsonObject1.getString("goodsQty");
            order.area = jsonObject1.getString("area");
            order.userId = jsonObject1.getString("userId");
            order.amount = jsonObject1.getString("amount");
            // Several JSON keys are all lowercase (couponamount, postamount, ispay, paymode,
            // apporderno, productamount) while the fields are camelCase. Keep the keys exactly as
            // the response spells them.
            order.couponAmount = jsonObject1.getString("couponamount");
            order.postAmount = jsonObject1.getString("postamount");
            order.isPay = jsonObject1.getString("ispay");
            order.payMode = jsonObject1.getString("paymode");
            order.status = jsonObject1.getString("status");
            order.province = jsonObject1.getString("province");
            order.address = jsonObject1.getString("address");
            order.city = jsonObject1.getString("city");
            order.receiver = jsonObject1.getString("receiver");
            order.mobile = jsonObject1.getString("mobile");
            order.appOrderNo = jsonObject1.getString("apporderno");
            order.productAmount = jsonObject1.getString("productamount");
            JSONArray jsonArray1 = jsonObject1.getJSONArray("orderGoods");
            order.orderGoods = new ArrayList();
            // Goods are added one at a time, so a failure partway through the array keeps the
            // goods parsed before it.
            for (int i=0;i<jsonArray1.length();i++){
                OrderGoods orderGoods1 = new OrderGoods();
                orderGoods1.amount = jsonArray1.getJSONObject(i).getString("amount");
                orderGoods1.goodsId = jsonArray1.getJSONObject(i).getString("goodsId");
                orderGoods1.goodsName = jsonArray1.getJSONObject(i).getString("goodsName");
                orderGoods1.defaultImage = jsonArray1.getJSONObject(i).getString("defaultImage");
                orderGoods1.qty = jsonArray1.getJSONObject(i).getString("qty");
                orderGoods1.specName = jsonArray1.getJSONObject(i).getString("specName");
                order.orderGoods.add(orderGoods1);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return order;
    }
}
