package cn.mivemex.wheel.widget;

/**
 * Load-more callback of RefleshListView, under the name its callers give it.
 */
public interface WheelLoadMoreListener extends OnLoadMoreListener {
}
