/*
 * Draws the rows itself: onDraw places each row's text by its distance from currentItem plus
 * scrollingOffset, the pixels of the drag in progress. onTouchEvent adds each move to that offset,
 * and on release turns it into a whole number of rows, clears it and hands the new index to
 * setCurrentItem, which clamps it and calls the listeners. Without an adapter only the middle band
 * is drawn and touches are refused.
 */
package cn.mivemex.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.mivemex.lsmall.R;
import cn.mivemex.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text rows with the current row in the middle. Dragging moves the rows;
 * letting go settles on the row nearest the middle. A change of the current row, by a drag or by
 * setCurrentItem, is reported to the changing listeners.
 */
public class WheelView extends View {

	private ArrayWheelAdapter adapter;
	private int currentItem;
	private int visibleItems = 5;
	/**
	 * Holds OnWheelChangedListener objects, cast when called.
	 */
	private final List changingListeners = new ArrayList();

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Drawable centerDrawable;
	private final int itemHeight;
	private float lastY;
	private int scrollingOffset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		itemHeight = (int) (36 * density);
		textPaint.setTextSize(16 * density);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Paint.Align.CENTER);
		setBackgroundResource(R.drawable.wheel_bg);
		centerDrawable = context.getResources().getDrawable(R.drawable.wheel_val);
	}

	public void setViewAdapter(ArrayWheelAdapter adapter) {
		this.adapter = adapter;
		// The current item is kept; only the drag offset is cleared.
		scrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		// An empty wheel keeps its index and calls no listener.
		if (count == 0)
			return;
		// With 10 items, 15 becomes 9 and -3 becomes 0; listeners hear only a real change.
		index = Math.max(0, Math.min(count - 1, index));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (Object l : changingListeners)
				((OnWheelChangedListener) l).onChanged(this, old, currentItem);
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 5 rows of 36 dp ask for 180 dp; resolveSize lets the parent's spec limit it.
		int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int centerTop = (getHeight() - itemHeight) / 2;
		centerDrawable.setBounds(0, centerTop, getWidth(), centerTop + itemHeight);
		centerDrawable.draw(canvas);
		if (adapter == null)
			return;
		// Puts the text's middle on the row's middle, as ascent is negative.
		float textOffset = (itemHeight - textPaint.ascent() - textPaint.descent()) / 2;
		// One row more than half on each side, so rows sliding in during a drag are drawn: 5
		// visible gives currentItem-3 to currentItem+3.
		int half = visibleItems / 2 + 1;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			if (i < 0 || i >= adapter.getItemsCount())
				continue;
			float top = centerTop + (i - currentItem) * itemHeight + scrollingOffset;
			canvas.drawText(adapter.getItemText(i), getWidth() / 2f, top + textOffset, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || !isEnabled())
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Keeps a scrolling parent from taking the vertical drag away.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			scrollingOffset += (int) (event.getY() - lastY);
			lastY = event.getY();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Dragging down moves to earlier rows: with 72 px rows, an offset of 100 rounds to 1,
			// so currentItem - 1.
			int target = currentItem - Math.round((float) scrollingOffset / itemHeight);
			scrollingOffset = 0;
			setCurrentItem(target);
			invalidate();
			break;
		}
		// Claims the gesture so its later events come here.
		return true;
	}
}
