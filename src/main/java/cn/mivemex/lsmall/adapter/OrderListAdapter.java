/*
 * Shows orders as cards with date, total, item count, the first item's image and a status label
 * derived from ispay and status. Each bind attaches fresh listeners that hold that row's
 * MyOrderInfo: the card opens details, the status label goes through payOrder and the actions
 * layout opens extras. Long presses on the card go to an optional outer listener. The card's tag
 * carries the order, so that listener can tell which one was pressed.
 */
package cn.mivemex.lsmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.MyOrderInfo;
import cn.mivemex.lsmall.util.Navigator;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我的包裹列表Adapter
 */
public class OrderListAdapter extends BaseAdapter implements View.OnLongClickListener {

    /**
     * Package-private so the click listener classes can open screens with it.
     */
    Context context;
    private View.OnLongClickListener longClickListener;
    private List orders;
    private SimpleDateFormat dateFormat;

    public OrderListAdapter(List orders, Context context) {
        this.orders = orders;
        this.context = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    public void setLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * Only unpaid orders that are not cancelled ("10") open the payment screen; taps on other
     * orders do nothing. ispay must be non-null.
     */
    protected void payOrder(View view, MyOrderInfo orderInfo) {
        /**
         * 是否支付
         */
        if (orderInfo.ispay.equals("0") && !orderInfo.status.equals("10")) {
            Navigator.openPayType(context, orderInfo);
        }
    }

    /**
     * Removes the first equal order, if any, and refreshes.
     */
    public void removeOrder(MyOrderInfo order) {
        orders.remove(order);
        notifyDataSetChanged();
    }

    public void addOrders(List list) {
        orders.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder orderViewHolder;
        if (convertView == null) {
            orderViewHolder = new OrderViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.my_order_item_card, null);
            orderViewHolder.container = (RelativeLayout) convertView
                    .findViewById(R.id.layout_card);
            orderViewHolder.dateView = (TextView) convertView
                    .findViewById(R.id.my_order_time);
            orderViewHolder.amountView = (TextView) convertView
                    .findViewById(R.id.my_order_total_price);
            orderViewHolder.countView = (TextView) convertView
                    .findViewById(R.id.my_order_count);
            orderViewHolder.statusView = (TextView) convertView
                    .findViewById(R.id.tv_my_orders_zhifu);
            orderViewHolder.actionsLayout = (LinearLayout) convertView
                    .findViewById(R.id.layout_action);
            orderViewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.main_img);
            convertView.setTag(orderViewHolder);
        } else {
            orderViewHolder = (OrderViewHolder) convertView.getTag();
        }
        // Hidden on every bind and shown again only for completed paid orders, so a recycled card
        // does not keep the actions.
        orderViewHolder.actionsLayout.setVisibility(View.GONE);

        /**
         * 包裹信息
         */
        MyOrderInfo info = (MyOrderInfo) orders.get(position);
        // Appending "111" to the seconds string turns it into milliseconds plus 111. For example,
        // "86400" becomes 86400111 ms, which still formats to the same day.
        orderViewHolder.dateView.setText(dateFormat.format(Long.valueOf(info.addTime + "111")));
        // The long-click handler receives the container view, so the order travels in its tag.
        orderViewHolder.container.setTag(info);
        orderViewHolder.container.setOnClickListener(new OrderCardClickListener(this, info));
        orderViewHolder.container.setOnLongClickListener(this);
        // Starting with "" makes this string concatenation, so "99.00" shows as "¥99.00".
        orderViewHolder.amountView.setText("" + '¥' + info.amount);
        orderViewHolder.countView.setText("（一个包裹"+ info.infos.size()+"个商品）");
        // Uses the first item's image, so every order must have at least one item or get(0)
        // throws.
        ApiClient.getInstance(context).query.id(orderViewHolder.imageView).image(((MyOrderInfo.goodsInfo) info.infos.get(0)).goodsImage);

        // Unpaid orders are either cancelled ("10") or awaiting payment. Paid orders map "9", "11"
        // and "12" to their labels; another status shows none. A recycled row's label and colour
        // are cleared first.
        orderViewHolder.statusView.setText("");
        orderViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.text_dark));
        if (info.ispay.equals("0")) {
            if (info.status.equals("10")) {
                orderViewHolder.statusView.setText("已取消");
            } else {
                orderViewHolder.statusView.setText("待付款");
                orderViewHolder.statusView.setTextColor(context.getResources()
                        .getColor(R.color.chengse));
            }
        } else {
            if (info.status.equals("9")) {
                orderViewHolder.statusView.setText("待发货");
                orderViewHolder.statusView.setTextColor(context.getResources()
                        .getColor(R.color.btn_green));
            } else if (info.status.equals("11")) {
                orderViewHolder.statusView.setText("待收货");
                orderViewHolder.statusView.setTextColor(context.getResources()
                        .getColor(R.color.btn_green));
            } else if (info.status.equals("12")) {
                orderViewHolder.statusView.setText("已完成");
                orderViewHolder.statusView.setTextColor(context.getResources()
                        .getColor(R.color.red));
                orderViewHolder.actionsLayout.setVisibility(View.VISIBLE);
            }
        }

        // Every status label is clickable, but payOrder only acts on unpaid orders that are not
        // cancelled.
        orderViewHolder.statusView.setOnClickListener(new PayButtonClickListener(this, info));
        orderViewHolder.actionsLayout.setOnClickListener(new OrderExtraClickListener(this, info));

        return convertView;
    }

    @Override
    public boolean onLongClick(View v) {
        // With no outer listener, the long press is still consumed by returning true.
        if (longClickListener!=null){
            return longClickListener.onLongClick(v);
        }
        return true;
    }

}
