/*
 * Ends a coupon page load by stopping the list's refresh and load-more indicators and clearing
 * loading so CouponLoadMoreListener may fetch again, then passes the reply to
 * handleCouponResponse.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.api.ApiCallBack;

class CouponPageCallback implements ApiCallBack {
    final AccountCoupon coupon;

    CouponPageCallback(AccountCoupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void onFinish(String result) {
        coupon.couponListView.stopRefresh();
        coupon.couponListView.stopLoadMore();
        coupon.loading = false;
        coupon.handleCouponResponse(result);
    }
}
