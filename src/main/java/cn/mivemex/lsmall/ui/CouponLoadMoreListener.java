package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

class CouponLoadMoreListener implements RefreshListener {
    final AccountCoupon coupon;

    CouponLoadMoreListener(AccountCoupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void onRefresh() {
        // Ignored while loading; CouponRefreshCallback clears the flag when the reply arrives.
        if (!coupon.loading) {
            coupon.loadCoupons();
        }
    }
}
