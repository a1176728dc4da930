package cn.mivemex.lsmall.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager with setPrepareNumber; the stock pager already keeps the offscreen pages that
 * setOffscreenPageLimit asks for, so preparing more pages is left to that.
 */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPrepareNumber(int number) {
	}
}
