package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the name and image views of the single sign-info row, together with its adapter.
 */
class SignInfoViewHolder {
	final SignInfoAdapter owner;
	TextView title;
	ImageView image;

	SignInfoViewHolder(SignInfoAdapter adapter) {
		super();

		this.owner = adapter;
	}
}
