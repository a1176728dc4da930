/*
 * Caches the photo, title, price, time and checkbox views of one browse-history row for
 * ImageListAdapter, which keeps it in the row's tag.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageViewHolder {
    public ImageView photoView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView timeView;
    public ImageView checkBox;

    ImageViewHolder(ImageListAdapter imageListAdapter) {
        adapter = imageListAdapter;
    }

    final ImageListAdapter adapter;
}
