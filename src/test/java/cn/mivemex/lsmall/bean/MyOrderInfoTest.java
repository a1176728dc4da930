/*
 * Parses a list reply of three orders and checks which are kept and how one goods row is read.
 */
package cn.mivemex.lsmall.bean;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyOrderInfoTest {

	private static final String GOODS = "{goodsId:7,goodsSpecId:70,goodsName:'Tea',goodsImage:'t.png',"
			+ "qty:2,price:9.5,virtualPrices:12,comments:0}";

	@Test
	public void parseListReadsOrdersAndStopsAtOneWithoutGoods() throws Exception {
		// Order 1 has one goods row, order 2 has no goodsInfo key, order 3 has an empty array.
		JSONObject reply = new JSONObject("{status:1,data:["
				+ "{orderId:1,addTime:100,goodsQty:2,amount:19,ispay:0,status:1,lastUpdate:100,apporderno:'A1',goodsInfo:[" + GOODS + "]},"
				+ "{orderId:2,addTime:200,goodsQty:1,amount:9,ispay:1,status:9,lastUpdate:200,apporderno:'A2'},"
				+ "{orderId:3,addTime:300,goodsQty:1,amount:9,ispay:1,status:9,lastUpdate:300,apporderno:'A3',goodsInfo:[]}]}");

		List list = MyOrderInfo.parseList(reply);

		// Only order 1: the list ends at order 2, so order 3 is not in it.
		assertEquals(1, list.size());
		MyOrderInfo order = (MyOrderInfo) list.get(0);
		assertEquals("A1", order.apporderno);
		assertEquals(1, order.infos.size());
		MyOrderInfo.goodsInfo goods = (MyOrderInfo.goodsInfo) order.infos.get(0);
		// Numbers come back as strings, and each goods row carries its order's id.
		assertEquals("70", goods.goodsSpecId);
		assertEquals("2", goods.qty);
		assertEquals("1", goods.orderId);
	}
}
