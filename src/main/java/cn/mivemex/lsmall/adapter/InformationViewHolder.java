package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the image and title views of one information row.
 */
class InformationViewHolder {
	ImageView image;
	TextView title;
}
