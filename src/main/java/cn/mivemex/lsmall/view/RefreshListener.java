package cn.mivemex.lsmall.view;

/**
 * Callback with no arguments; the caller decides when onRefresh runs.
 */
public interface RefreshListener {
	void onRefresh();
}
