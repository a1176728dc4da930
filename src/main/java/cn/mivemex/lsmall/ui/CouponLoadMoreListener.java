package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.ResetListener;

class CouponLoadMoreListener implements ResetListener {
    final AccountCoupon coupon;

    CouponLoadMoreListener(AccountCoupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void onReset() {
        // Ignored while loading; CouponRefreshCallback clears the flag when the reply arrives.
        if (!coupon.loading) {
            coupon.loadCoupons();
        }
    }
}
