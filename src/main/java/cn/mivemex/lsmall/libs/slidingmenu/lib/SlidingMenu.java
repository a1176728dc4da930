package cn.mivemex.lsmall.libs.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu behind the activity's content, on the left or the right. attachToActivity moves the
 * content into this view; toggle() slides the content aside to show the menu, and back.
 */
public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_NONE = 2;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout menuFrame;
	private final FrameLayout contentFrame;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private float fadeDegree;
	private int behindWidth;
	private int behindOffset;
	private int secondaryMenuRes;
	private boolean menuShowing;

	public SlidingMenu(Activity activity) {
		super(activity);
		menuFrame = new FrameLayout(activity);
		menuFrame.setVisibility(View.GONE);
		addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		contentFrame = new FrameLayout(activity);
		addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		this.touchModeAbove = touchMode;
	}

	public void setFadeDegree(float degree) {
		this.fadeDegree = degree;
	}

	public void setBehindWidth(int width) {
		this.behindWidth = width;
	}

	public void setRightBehindWidth(int width) {
		setBehindWidth(width);
	}

	/** The content keeps this much of the screen while the menu shows. */
	public void setBehindOffsetRes(int dimenRes) {
		this.behindOffset = getResources().getDimensionPixelSize(dimenRes);
	}

	/** Moves the activity's content into this view, which takes its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			contentFrame.addView(child);
		}
		content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutRes) {
		menuFrame.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutRes, menuFrame);
	}

	/** The right-hand menu of a menu on both sides; LEFT and RIGHT modes show only setMenu's. */
	public void setSecondaryMenu(int layoutRes) {
		this.secondaryMenuRes = layoutRes;
	}

	public void toggle() {
		menuShowing = !menuShowing;
		int width = behindWidth > 0 ? behindWidth : getWidth() - behindOffset;
		LayoutParams lp = (LayoutParams) menuFrame.getLayoutParams();
		lp.width = width;
		lp.gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
		menuFrame.setLayoutParams(lp);
		menuFrame.setVisibility(menuShowing ? View.VISIBLE : View.GONE);
		contentFrame.setTranslationX(menuShowing ? (mode == RIGHT ? -width : width) : 0);
	}
}
