package cn.mivemex.lsmall.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds five text views and a layout for one row of an AddressAdapter, its owner.
 */
class RecordViewHolder {
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	TextView fifthText;
	RelativeLayout layout;
	final AddressAdapter owner;

	RecordViewHolder(AddressAdapter adapter) {
		super();

		this.owner = adapter;
	}
}
