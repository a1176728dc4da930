/*
 * Confirm button listener for the delete dialog; it holds one order and on click asks the fragment
 * to send the cancel request for it.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;

import cn.mivemex.lsmall.bean.MyOrderInfo;

class DeleteClickListener implements View.OnClickListener {
    final OrderListFragment fragment;
    private final MyOrderInfo order;

    DeleteClickListener(OrderListFragment orderListFragment, MyOrderInfo order) {
        this.fragment = orderListFragment;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        fragment.deleteOrder(order);

    }
}
