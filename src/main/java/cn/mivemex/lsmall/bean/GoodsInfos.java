/*
 * Pairs a goods spec id with a quantity, both kept as strings.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;

public class GoodsInfos implements Serializable{
	
	public String goodsSpecId;
	public String qty;
	
	public GoodsInfos(String goodsSpecId, String qty) {
		this.goodsSpecId = goodsSpecId;
		this.qty = qty;
	}

}
