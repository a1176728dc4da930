package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.RefreshListener;

class CouponScrollListener implements RefreshListener {
    final AccountCoupon coupon;

    CouponScrollListener(AccountCoupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void onRefresh() {
        // Refresh is skipped while a coupon request is still pending.
        if (!coupon.loading) {
            coupon.loadCoupons();
        }
    }
}
