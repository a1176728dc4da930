/*
 * Caches one favorite row's image, check box, name, price, date and cart button views, so getView
 * can rebind a recycled row without looking them up again.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FavoriteViewHolder {

	public ImageView image;
	public ImageView selectBox;
	public TextView name;
	public TextView price;
	public TextView date;
	public ImageView cartButton;
	final FavoriteAdapter owner;

	FavoriteViewHolder(FavoriteAdapter favoriteAdapter) {
		owner = favoriteAdapter;
	}
}
