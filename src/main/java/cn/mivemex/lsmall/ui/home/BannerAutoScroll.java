package cn.mivemex.lsmall.ui.home;

class BannerAutoScroll implements Runnable {
    final HomeFragment owner;

    BannerAutoScroll(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // bannerItems must not be empty. With 3 items the page goes 0, 1, 2, 0.
        owner.currentPage = (owner.currentPage + 1) % owner.bannerItems.size();
        owner.pageHandler.sendEmptyMessage(0);
    }
}
