package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

class CouponLoadMoreListener implements OnLoadMoreListener {
    final AccountCoupon coupon;

    CouponLoadMoreListener(AccountCoupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void onLoadMore() {
        // Loading more is skipped while a coupon request is still pending.
        if (!coupon.loading) {
            coupon.loadCoupons();
        }
    }
}
