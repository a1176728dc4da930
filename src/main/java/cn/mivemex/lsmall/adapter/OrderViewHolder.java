/*
 * Caches the views of one order card for OrderListAdapter, which looks them up once per inflated
 * card and keeps the holder in the card's tag.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OrderViewHolder {
    public RelativeLayout container;
    public TextView statusView;// 状态视图
    public TextView dateView;// 日期视图
    public TextView amountView;// 总金额视图
    public TextView countView;// 商品数量视图
    public LinearLayout actionsLayout;// 操作布局
    public ImageView imageView;// 图片视图

    final OrderListAdapter adapter;

    OrderViewHolder(OrderListAdapter orderListAdapter){
        this.adapter = orderListAdapter;
    }
}
