/*
 * Turns the "data" array of a JSON reply into product comments. Each comment has an author,
 * content, icon and time, plus a list of CommentReply objects built from its nested "replys"
 * array. Parsing stops at the first bad comment or reply, and only the comments completed before
 * it are kept.
 */
package cn.mivemex.lsmall.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductComment {

    public static List parseList(JSONObject jsonObject){
        List commentList = new ArrayList();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i=0;i<jsonArray.length();i++){
                ProductComment productComment = new ProductComment();
                productComment.commentId = jsonArray.getJSONObject(i).getString("commentId");
                productComment.userId = jsonArray.getJSONObject(i).getString("userId");
                productComment.userName = jsonArray.getJSONObject(i).getString("userName");
                productComment.nickname = jsonArray.getJSONObject(i).getString("nickname");
                productComment.content = jsonArray.getJSONObject(i).getString("content");
                productComment.icon = jsonArray.getJSONObject(i).getString("icon");
                productComment.addTime = jsonArray.getJSONObject(i).getString("addTime");
                // The key is spelled "replys". An element without it throws here, so its comment
                // is not added and parsing ends.
                JSONArray replyArray = jsonArray.getJSONObject(i).getJSONArray("replys");
                productComment.replies = new ArrayList();
                for (int j=0;j<replyArray.length();j++){
                    CommentReply reply = new CommentReply(replyArray.getJSONObject(j).getString("replyContent"),replyArray.getJSONObject(j).getString("replyContent"));
                    productComment.replies.add(reply);
                }
                // A comment is added only after all its replies are read, so the list never holds
                // a comment with a half-built reply list.
                commentList.add(productComment);
            }
            return commentList;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return commentList;
    }

    public List replies;
    public String commentId;
    public String userId;
    public String nickname;
    public String userName;
    public String content;
    public String icon;
    public String addTime;
}
