package cn.mivemex.lsmall.ui.home;

class BannerAutoScroll implements Runnable {
    final HomeFragment owner;

    BannerAutoScroll(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Ticks before the banners arrive do nothing. With 3 items the page goes 0, 1, 2, 0.
        if (owner.bannerItems == null || owner.bannerItems.isEmpty()) {
            return;
        }
        owner.currentPage = (owner.currentPage + 1) % owner.bannerItems.size();
        owner.pageHandler.sendEmptyMessage(0);
    }
}
