/*
 * Caches the image, name, price and quantity views of one order goods row so OrderGoodsAdapter
 * looks them up once per inflated view.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {

	final OrderGoodsAdapter adapter;
	ImageView imageView;
	TextView nameView;
	TextView priceView;
	TextView qtyView;

	GoodsViewHolder(OrderGoodsAdapter orderGoodsAdapter){
		this.adapter = orderGoodsAdapter;
	}
}
