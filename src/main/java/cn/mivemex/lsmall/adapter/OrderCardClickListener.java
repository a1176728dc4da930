/*
 * Opens the order detail screen for the order captured when the card was bound. It uses the
 * adapter's context, and OrderListAdapter attaches a fresh instance on every bind.
 */
package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.bean.MyOrderInfo;
import cn.mivemex.lsmall.util.Navigator;

class OrderCardClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;

    private final MyOrderInfo order;

    OrderCardClickListener(OrderListAdapter orderListAdapter, MyOrderInfo orderinfo){
        this.adapter=orderListAdapter;
        this.order = orderinfo;
    }

    @Override
    public void onClick(View v) {
        Navigator.openOrderDetail(adapter.context,order);
    }

}
