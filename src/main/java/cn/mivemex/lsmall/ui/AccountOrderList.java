/*
 * Lists the goods of one order, passed in the intent as "info", through an OrderGoodsAdapter.
 * Tapping a row opens the comment screen for that goods when the intent's "comments" flag is true,
 * and the goods detail page otherwise.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.OrderGoodsAdapter;
import cn.mivemex.lsmall.bean.MyOrderInfo;
import cn.mivemex.lsmall.util.Navigator;

public class AccountOrderList extends baseActivity implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	private MyOrderInfo order;
	private OrderGoodsAdapter adapter;
	private boolean showComments = false;

	private void initListView() {
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);

		order = (MyOrderInfo) getIntent().getSerializableExtra("info");
		adapter = new OrderGoodsAdapter(order, this);
		listView.setAdapter(adapter);

		// Without the extra the flag stays false; with it, the stored value is used.
		if (getIntent().hasExtra("comments"))
			showComments = getIntent().getBooleanExtra("comments", false);

		setTitleText("商品列表");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_order_list);
		initViews();
		initListView();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// This plain ListView has no header, so the click position is used as it is, with no shift
		// by one.
		MyOrderInfo.goodsInfo goods = (MyOrderInfo.goodsInfo) adapter.getItem(position);
		if (showComments) {
			Navigator.openGoodsComment(this, goods);
		} else {
			Navigator.openCommodityDetailById(this, goods.goodsId);
		}
	}

}
