/*
 * Opens the order-extra screen for the captured order. It is attached to an order card's actions
 * layout, which is visible only for paid orders with status "12".
 */
package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.bean.MyOrderInfo;
import cn.mivemex.lsmall.util.Navigator;

class OrderExtraClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;

    private final MyOrderInfo order;

    OrderExtraClickListener(OrderListAdapter orderListAdapter, MyOrderInfo orderinfo){
        this.adapter = orderListAdapter;
        this.order = orderinfo;
    }

    @Override
    public void onClick(View v) {
        Navigator.openOrderExtra(adapter.context,order);
    }

}
