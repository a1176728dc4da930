/*
 * Caches the two image views and the title of one PhotoAdapter grid cell.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhotoHolder {
    ImageView fatImage;
    ImageView poorImage;
    TextView title;
}
