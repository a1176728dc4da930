/*
 * Caches an image, a title and a subtitle view for one row, together with the SignInAdapter that
 * owns it.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    ImageView image;
    TextView title;
    TextView subtitle;
    final SignInAdapter owner;

    ItemViewHolder(SignInAdapter adapter) {
        owner = adapter;
    }
}
