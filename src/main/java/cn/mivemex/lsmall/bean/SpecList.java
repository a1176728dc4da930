/*
 * Plain serializable record for one goods specification, with amounts, quantity and price kept as
 * strings.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;

public class SpecList  implements Serializable{
	public String amount;
	public String specName;
	public String specId;
	public String specQty;
	public String goodsId;
	public String lvshouGoodsId;
	public String price;
	

}
