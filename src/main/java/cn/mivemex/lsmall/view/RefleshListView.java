/*
 * The header's top padding carries the whole pull: init hides it with a padding of minus its
 * height, onTouchEvent shrinks that padding as the finger moves and steps the state field through
 * PULL and RELEASE to REFRESHING, and stopRefresh puts it back. The same state field makes
 * loadMore wait while a refresh runs, and loadingMore allows one load at a time until
 * stopLoadMore. Touch events always go on to ListView afterwards, so the list still scrolls during
 * a pull.
 */
package cn.mivemex.lsmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ListView with one header row and a footer. After setRefleshHeadVisibility, pulling the header
 * down past its height and letting go runs the refresh listener until stopRefresh. Coming to rest
 * at the last row, or a tap on the footer, runs the load-more listener until stopLoadMore, unless a
 * refresh is running. The
 * header always counts as position 0, so item positions start at 1.
 */
public class RefleshListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	/**
	 * States of the header; onTouchEvent moves between them and stopRefresh returns to DONE.
	 */
	private static final int DONE = 0;
	private static final int PULL = 1;
	private static final int RELEASE = 2;
	private static final int REFRESHING = 3;

	private View header;
	private ImageView headArrow;
	private View headProgress;
	private TextView headTitle;
	private TextView headLabel;
	private View footProgress;
	private TextView footTitle;
	/**
	 * In pixels, e.g. 120 at density 2; the hidden header's top padding is minus this.
	 */
	private int headerHeight;

	private boolean refreshEnabled;
	private int state = DONE;
	/**
	 * True while the current gesture is measured from startY, which is only done from the top of
	 * the list.
	 */
	private boolean recording;
	private float startY;
	private boolean loadingMore;

	private RefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;

	public RefleshListView(Context context) {
		super(context);
		init(context);
	}

	public RefleshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		header = inflater.inflate(R.layout.reflesh_list_head, this, false);
		headArrow = (ImageView) header.findViewById(R.id.head_refresh_view_arrow);
		headProgress = header.findViewById(R.id.head_refresh_view_progressBar);
		headTitle = (TextView) header.findViewById(R.id.head_refresh_view_title);
		headLabel = (TextView) header.findViewById(R.id.head_refresh_view_label);
		// The content row is 60dp high (reflesh_list_head).
		headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		header.setPadding(0, -headerHeight, 0, 0);
		// Not selectable; being the first header, it takes position 0.
		addHeaderView(header, null, false);

		View footer = inflater.inflate(R.layout.reflesh_list_foot, this, false);
		footProgress = footer.findViewById(R.id.foot_load_more_view_progressBar);
		footTitle = (TextView) footer.findViewById(R.id.foot_load_more_view_title);
		footer.setOnClickListener(this);
		// The footer is counted by getCount, so position getCount() - 1 is always the footer.
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	/** Lets the header be pulled down to refresh. */
	public void setRefleshHeadVisibility() {
		refreshEnabled = true;
	}

	public void setOnRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	public void stopRefresh() {
		state = DONE;
		// Also called on release in PULL, so the label's time is renewed even when no refresh ran.
		header.setPadding(0, -headerHeight, 0, 0);
		headProgress.setVisibility(View.GONE);
		headArrow.setVisibility(View.VISIBLE);
		headArrow.setImageResource(R.drawable.arrow_down);
		headTitle.setText("下拉刷新");
		headLabel.setText("最近更新: " + new SimpleDateFormat("HH:mm").format(new Date()));
	}

	public void stopLoadMore() {
		loadingMore = false;
		footProgress.setVisibility(View.GONE);
		footTitle.setText("加载更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshEnabled && state != REFRESHING) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Only a touch that starts with the header row in view can begin a pull.
				recording = getFirstVisiblePosition() == 0;
				startY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// A drag that began lower starts measuring once the list reaches its top, from
				// that point, so the header does not jump open.
				if (!recording && getFirstVisiblePosition() == 0) {
					recording = true;
					startY = ev.getY();
				}
				// Half the finger's travel: at density 2, moving 240 px gives 120, padding 0 and
				// RELEASE.
				int pulled = recording ? (int) ((ev.getY() - startY) / 2) : 0;
				if (pulled > 0) {
					header.setPadding(0, pulled - headerHeight, 0, 0);
					int next = pulled >= headerHeight ? RELEASE : PULL;
					// The arrow and title change only when the state does, not on every move.
					if (next != state) {
						state = next;
						headArrow.setImageResource(state == RELEASE ? R.drawable.arrow_up : R.drawable.arrow_down);
						headTitle.setText(state == RELEASE ? "松开刷新" : "下拉刷新");
					}
				} else if (state != DONE) {
					state = DONE;
					header.setPadding(0, -headerHeight, 0, 0);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				recording = false;
				if (state == RELEASE) {
					// Padding 0 keeps the full header in view until stopRefresh; the listener is
					// called once, and the guard above ignores touches meanwhile.
					state = REFRESHING;
					header.setPadding(0, 0, 0, 0);
					headArrow.setVisibility(View.GONE);
					headProgress.setVisibility(View.VISIBLE);
					headTitle.setText("正在刷新...");
					if (refreshListener != null)
						refreshListener.onRefresh();
				} else if (state == PULL) {
					stopRefresh();
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	private void loadMore() {
		// A tap or scroll while one of these holds leaves the footer as it is.
		if (loadingMore || state == REFRESHING || loadMoreListener == null)
			return;
		loadingMore = true;
		footProgress.setVisibility(View.VISIBLE);
		footTitle.setText("正在加载...");
		loadMoreListener.onLoadMore();
	}

	@Override
	public void onClick(View v) {
		loadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// With 10 rows, getCount is 12 and the load starts when scrolling stops with position 11,
		// the footer, in view.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1)
			loadMore();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
