package cn.mivemex.lsmall.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionMessage {
    /**
     * Reads one message from "data"; jsonObject must not be null. Never returns null. If "data" is
     * missing or a key fails, only the fields set before the failure are filled and the rest stay
     * null.
     */
    public static PromotionMessage parse(JSONObject jsonObject){
        PromotionMessage promotionMessage = null;
        try {
            promotionMessage = new PromotionMessage();
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            promotionMessage.messageId = jsonObject1.getString("messageId");
            promotionMessage.description = jsonObject1.getString("description");
            promotionMessage.startTime = jsonObject1.getString("startTime");
            promotionMessage.endTime = jsonObject1.getString("endTime");
            promotionMessage.imageUrl = jsonObject1.getString("imageUrl");
            promotionMessage.objectId = jsonObject1.getString("objectId");
            promotionMessage.objectName = jsonObject1.getString("objectName");
            promotionMessage.sales = jsonObject1.getString("sales");
            promotionMessage.title = jsonObject1.getString("title");
            promotionMessage.type = jsonObject1.getString("type");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return promotionMessage;
    }

    public String messageId;
    public String title;
    public String description;
    public String type;
    public String startTime;
    public String endTime;
    public String imageUrl;
    public String objectId;
    public String objectName;
    public String sales;
}
