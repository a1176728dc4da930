/*
 * Caches one GoodsAdapter cell's views. The adapter stores it as the cell tag and reads it back
 * when the cell is recycled.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsHolder {

    final GoodsAdapter adapter;
    TextView name;
    TextView price;
    TextView virtualPrice;
    TextView comments;
    ImageView image;
    ImageView cartButton;

    GoodsHolder(GoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
