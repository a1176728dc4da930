package cn.mivemex.lsmall.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches the five text views and the details button of one coupon row, so a recycled row is
 * rebound without new lookups.
 */
class RuleViewHolder {
	public TextView title;
	public TextView subtitle;
	public TextView description;
	public TextView timeRange;
	public TextView note;
	public Button detailsButton;
	final RuleAdapter owner;

	RuleViewHolder(RuleAdapter ruleAdapter) {
		owner = ruleAdapter;
	}
}
