/*
 * Reads one promotion message from the "data" object of a JSON reply into ten string fields.
 */
package cn.mivemex.lsmall.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionMessage {
    /**
     * The argument must not be null, and this is not checked.
     */
    public static PromotionMessage parse(JSONObject jsonObject){
        PromotionMessage promotionMessage = null;
        try {
            // The object is created before "data" is read, so the result is never null. A reply
            // without "data" yields an object with all fields null, and a missing key leaves that
            // field and the later ones null.
            promotionMessage = new PromotionMessage();
            JSONObject data = jsonObject.getJSONObject("data");
            promotionMessage.messageId = data.getString("messageId");
            promotionMessage.description = data.getString("description");
            promotionMessage.startTime = data.getString("startTime");
            promotionMessage.endTime = data.getString("endTime");
            promotionMessage.imageUrl = data.getString("imageUrl");
            promotionMessage.objectId = data.getString("objectId");
            promotionMessage.objectName = data.getString("objectName");
            promotionMessage.sales = data.getString("sales");
            promotionMessage.title = data.getString("title");
            promotionMessage.type = data.getString("type");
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
