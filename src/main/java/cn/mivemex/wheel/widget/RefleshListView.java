package cn.mivemex.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.mivemex.lsmall.view.RefreshListener;
import cn.mivemex.lsmall.view.ResetListener;

/**
 * The same list as cn.mivemex.lsmall.view.RefleshListView, taking this package's listener types.
 */
public class RefleshListView extends cn.mivemex.lsmall.view.RefleshListView {

	public RefleshListView(Context context) {
		super(context);
	}

	public RefleshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(final WheelListener listener) {
		setOnRefreshListener(new ResetListener() {
			@Override
			public void onReset() {
				listener.onRefresh();
			}
		});
	}

	public void setOnLoadMoreListener(final WheelScrollListener listener) {
		setOnLoadMoreListener(new RefreshListener() {
			@Override
			public void onRefresh() {
				listener.onScrollingFinished();
			}
		});
	}

	public void setOnLoadMoreListener(final OnLoadMoreListener listener) {
		setOnLoadMoreListener(new RefreshListener() {
			@Override
			public void onRefresh() {
				listener.onLoadMore();
			}
		});
	}
}
