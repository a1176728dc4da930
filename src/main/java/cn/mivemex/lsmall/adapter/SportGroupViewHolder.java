/*
 * Caches the date text of one day's group header row, together with its adapter.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.TextView;

class SportGroupViewHolder {

	TextView dateText;
	final SportRecordExpandableAdapter owner;

	SportGroupViewHolder(SportRecordExpandableAdapter adapter) {
		owner = adapter;
	}
}
