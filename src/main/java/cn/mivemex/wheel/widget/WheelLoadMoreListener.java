package cn.mivemex.wheel.widget;

/**
 * Load-more callback of RefleshListView.
 */
public interface WheelLoadMoreListener {
	void onLoadMore();
}
