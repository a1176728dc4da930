/*
 * Plain holder for one ordered item, filled by Order.parse with string values.
 */
package cn.mivemex.lsmall.bean;

public class OrderGoods {
    public String amount;
    public String goodsId;
    public String goodsName;
    public String defaultImage;
    public String qty;
    public String specName;
}
