/*
 * Routes a tap on an order's status label to OrderListAdapter.payOrder with the order captured at
 * bind time; payOrder decides whether the payment screen opens.
 */
package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.bean.MyOrderInfo;

class PayButtonClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    private final MyOrderInfo order;

    PayButtonClickListener(OrderListAdapter orderListAdapter, MyOrderInfo orderinfo){
        this.adapter = orderListAdapter;
        this.order = orderinfo;
    }

    @Override
    public void onClick(View v) {
        adapter.payOrder(v,order);
    }
}
