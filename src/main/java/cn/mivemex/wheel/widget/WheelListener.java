package cn.mivemex.wheel.widget;

/**
 * Refresh callback of RefleshListView (pull on the header).
 */
public interface WheelListener {
	void onRefresh();
}
