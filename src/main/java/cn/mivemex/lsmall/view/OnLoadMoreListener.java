package cn.mivemex.lsmall.view;

/**
 * Load-more callback of RefleshListView (the list came to rest at its last row, or the footer was
 * tapped).
 */
public interface OnLoadMoreListener {
	void onLoadMore();
}
