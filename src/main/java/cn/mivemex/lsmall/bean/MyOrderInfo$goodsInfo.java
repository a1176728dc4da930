package cn.mivemex.lsmall.bean;

import java.io.Serializable;

/**
 * One goods line of an order. MyOrderInfo.parseList sets its orderId from the enclosing order.
 */
public class MyOrderInfo$goodsInfo implements Serializable{
	public String goodsName;
	public String orderId;
	public String qty;
	public String virtualPrices;
	public String price;
	public String goodsSpecId;
	public String goodsImage;
	public String goodsId;
	public String comments;
}
