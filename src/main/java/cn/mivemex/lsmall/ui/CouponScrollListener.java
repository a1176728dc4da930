package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

class CouponScrollListener implements OnLoadMoreListener {
    final AccountCoupon coupon;

    CouponScrollListener(AccountCoupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void onLoadMore() {
        // Refresh is skipped while a coupon request is still pending.
        if (!coupon.loading) {
            coupon.loadCoupons();
        }
    }
}
