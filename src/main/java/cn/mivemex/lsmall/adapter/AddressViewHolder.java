package cn.mivemex.lsmall.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the text views and the layout of one row of an AddressAdapter, its owner.
 */
class AddressViewHolder {
	TextView receiverText;
	TextView areaText;
	TextView addressText;
	TextView mobileText;
	TextView zipText;
	RelativeLayout layout;
	final AddressAdapter owner;

	AddressViewHolder(AddressAdapter adapter) {
		super();

		this.owner = adapter;
	}
}
