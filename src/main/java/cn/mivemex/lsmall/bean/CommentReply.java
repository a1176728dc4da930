/*
 * Holds two reply strings for a product comment, both given to the constructor.
 */
package cn.mivemex.lsmall.bean;

public class CommentReply {
    public CommentReply(String replyContent, String replyText) {
        this.replyContent = replyContent;
        this.replyText = replyText;
    }

    public String replyContent;
    public String replyText;
}
