/*
 * Lists the user's coupons page by page in a pull-to-refresh list. onCreate wires the list's
 * refresh and load-more listeners and fetches the first page at offset 0. handleCouponResponse
 * parses each page, builds the adapter on the first non-empty page and appends later pages to it,
 * advancing the offset after each page that has items.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.text.TextUtils;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.RuleAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.Coupon;
import cn.mivemex.lsmall.view.RefleshListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class  AccountCoupon extends baseActivity {

	RefleshListView couponListView;
	boolean loading = false;
	// 我的优惠券
	private List couponList;
	// 优惠券
	private RuleAdapter adapter;
	/**
	 * Paging position sent with each request; it only grows, by 10 after every page that holds at
	 * least one coupon, so after two such pages it is 20.
	 */
	private int offset = 0;
	
	private void initCouponViews() {
		initViews();
		couponListView = (RefleshListView)findViewById(R.id.my_coupon_list);
		couponListView.setRefleshHeadVisibility();
		couponListView.setOnRefreshListener(new CouponRefreshListener(this));
		couponListView.setOnLoadMoreListener(new CouponLoadMoreListener(this));

		setTitleText("我的优惠卷");
	}
	
	final void loadCoupons() {
		// Set before the request goes out; this method itself never clears it.
		loading = true;
		// 获取优惠劵
		ApiClient.getInstance(this).getMyCoupons(offset,
				new CouponPageCallback(this));
	}
	
	protected void handleCouponResponse(String json) {
		if (TextUtils.isEmpty(json)) {
			showToast("获取收藏失败");
		} else {
			try {
				JSONObject jo = new JSONObject(json);
				if (jo.getInt("status") == 1) {
					couponList = Coupon.parseList(jo);

					// An empty page leaves offset and the adapter unchanged, so the next load asks
					// for the same offset again.
					if (couponList.size() < 1) {
						showToast("暂无数据");
					} else {
						offset += 10;
						// The first non-empty page creates the adapter and attaches it; later
						// pages reuse it so earlier items stay in the list.
						if (adapter == null) {
							adapter = new RuleAdapter(couponList, this);
							couponListView.setAdapter(adapter);
						} else {
							adapter.addItems(couponList);
						}

					}
				} else {
					showToast(jo.getString("message"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account_coupon);
		
		initCouponViews();
		// 加载我的优惠劵
		loadCoupons();
	}
}
