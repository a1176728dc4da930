package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

class CouponRefreshListener implements RefreshListener {
    final AccountCoupon coupon;

    CouponRefreshListener(AccountCoupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void onRefresh() {
        // Ignored while loading; CouponPageCallback clears the flag when the reply arrives.
        if (!coupon.loading) {
            coupon.loadCoupons();
        }
    }
}
