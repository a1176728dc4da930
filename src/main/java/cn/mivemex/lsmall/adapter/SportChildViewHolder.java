package cn.mivemex.lsmall.adapter;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches a child row's views. One layout serves both sport and weight entries, and detailsLayout
 * is hidden for weight.
 */
final class SportChildViewHolder {
	TextView title;
	TextView summary;
	TextView duration;
	TextView calories;
	TextView date;
	LinearLayout detailsLayout;
	ImageButton deleteButton;

	SportChildViewHolder() {
	}
}
