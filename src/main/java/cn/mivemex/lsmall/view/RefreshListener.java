package cn.mivemex.lsmall.view;

/**
 * Refresh callback of RefleshListView (pull on the header).
 */
public interface RefreshListener {
	void onRefresh();
}
