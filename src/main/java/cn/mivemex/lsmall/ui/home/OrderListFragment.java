/*
 * Shows the orders of one status in a paged list. initData wires refresh and load-more to
 * loadOrders, which requests the page at pageOffset. OrderListCallback hands the reply to
 * handleOrderResponse, which creates the adapter on the first non-empty page, appends later pages
 * and advances pageOffset by 10. A long click on a row opens a confirm dialog, and confirming
 * sends a cancel request whose DeleteCallback removes the row. A null orderAdapter is what marks
 * that no page has been shown yet.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.OrderListAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.MyOrderInfo;
import cn.mivemex.lsmall.view.ConfirmDialog;
import cn.mivemex.lsmall.view.RefleshListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListFragment extends BaseFragment implements View.OnLongClickListener {

    private View ordersView;
    private View emptyView;
    RefleshListView listView;
    /**
     * Status code sent with each order request and used to choose the empty-list text; only 0 to 4
     * have a message.
     */
    private int orderStatus;

    /**
     * Only advanced after a non-empty page has been parsed.
     */
    private int pageOffset = 0;
    OrderListAdapter orderAdapter;
    private List orders;

    ConfirmDialog confirmDialog;

    public OrderListFragment() {

    }

    public OrderListFragment(int orderStatus) {
        this.orderStatus = orderStatus;
        try{
            if (orders != null && orders.size() > 0) {
                orders.clear();
            }
        }catch (Exception e){
            showToast("数据异常，请重新打开！~");
        }



    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {

        ordersView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_orders, null);

        emptyView = ordersView.findViewById(R.id.empty_view);
        listView = (RefleshListView) ordersView.findViewById(R.id.lv_orders);
        return ordersView;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        listView.setOnRefreshListener(new OrderListRefreshListener(this));
        listView.setOnLoadMoreListener(new OrderListLoadMoreListener(this));

        loadOrders();

    }


    final void loadOrders() {
        try{
            ApiClient client = ApiClient.getInstance(activity);
            // The status is sent as text, so 2 becomes "2"; any exception from getting the client
            // or sending the request becomes a toast.
            client.getOrderList(pageOffset, orderStatus + "", new OrderListCallback(this));
        }catch (Exception e){
            showToast("数据异常，请重新打开！~");
        }


    }


    /**
     * Hides the progress indicator inside emptyView and puts a status-specific message in its
     * place; a status outside 0 to 4 leaves the text empty.
     */
    private void showEmptyView() {
        emptyView.findViewById(R.id.progress_indicator).setVisibility(View.GONE);
        TextView tv = (TextView) emptyView.findViewById(R.id.info_message);


        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setTextSize(18);

        String msg = "";
        switch (orderStatus){
            case 0:
                msg = "暂无订单信息";
                break;
            case 1:
                msg = "暂无待付款的订单";
                break;
            case 2:
                msg = "暂无待发货的订单";
                break;
            case 3:
                msg = "暂无待收货的订单";
                break;
            case 4:
                msg = "暂无已完成的订单";
                break;
        }

        tv.setText(msg);
    }


    /**
     * Each call builds a new dialog bound to the given order and keeps it in confirmDialog so
     * DeleteCallback can dismiss it after the reply.
     */
    private void buildDeleteDialog(MyOrderInfo order) {
        confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setMessage("确定要删除该订单" + " " + " ？");
       confirmDialog.setOnConfirmListener(new DeleteClickListener(this,order));
    }


    protected void confirmDelete(MyOrderInfo order) {
        buildDeleteDialog(order);
        confirmDialog.show();
    }


    /**
     * A null adapter chooses the outcome: an empty reply or an empty list on the first load shows
     * the empty view, while on later loads it only shows a toast.
     */
    protected void handleOrderResponse(String result) {
        if (TextUtils.isEmpty(result)) {

            // 如果第一页没有结果，则显示空列表，翻页时显示toast
            if (orderAdapter == null) {

                showEmptyView();
            } else {
                showToast("获取信息失败");
            }

        } else {
            try {
                JSONObject json = new JSONObject(result);
                if (json.getInt("status") == 1) {
                    orders = MyOrderInfo.parseList(json);
                    if (orders.size() < 1) {
                        if (orderAdapter == null) {

                            showEmptyView();
                        } else {
                            showToast("暂无数据");
                        }
                    } else {

                        // The step is always 10, whatever the page size: after two non-empty pages
                        // pageOffset is 20, so the next load asks from 20.
                        pageOffset = pageOffset + 10;
                        if (orderAdapter == null) {


                            // The first non-empty page hides the empty view, and the adapter is
                            // given this fragment as long-click listener so that rows reach
                            // onLongClick.
                            emptyView.setVisibility(View.GONE);
                            orderAdapter = new OrderListAdapter(orders, this.activity);

                            listView.setAdapter(orderAdapter);
                            orderAdapter.setLongClickListener(this);

                        } else {

                            orderAdapter.addOrders(orders);
                        }

                    }

                } else {
                    // A status other than 1 shows the server message and leaves the list and
                    // pageOffset unchanged.
                    showToast(json.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    protected void deleteOrder(MyOrderInfo order) {
        ApiClient client = ApiClient.getInstance(activity);
        client.cancelOrder(order.apporderno,new DeleteCallback(this,order));
    }


    @Override
    public boolean onLongClick(View v) {
        // Relies on the adapter setting each row view's tag to its MyOrderInfo; returning true
        // consumes the long click.
        MyOrderInfo order = (MyOrderInfo) v.getTag();
        confirmDelete(order);
        return true;
    }
}
