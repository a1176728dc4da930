/*
 * Caches the six views of one collection row, so getView can rebind a recycled row without calling
 * findViewById again; owner is the adapter that made it.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CollectionViewHolder {
	public ImageView image;
	public TextView name;
	public TextView age;
	public TextView title;
	public TextView lostWeight;
	public TextView collectionQty;
	final CollectionAdapter owner;

	CollectionViewHolder(CollectionAdapter adapter) {
		super();

		owner = adapter;
	}
}
