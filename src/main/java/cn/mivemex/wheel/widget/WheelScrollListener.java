package cn.mivemex.wheel.widget;

/**
 * Load-more callback of RefleshListView (the list came to rest at its last row).
 */
public interface WheelScrollListener {
	void onScrollingFinished();
}
