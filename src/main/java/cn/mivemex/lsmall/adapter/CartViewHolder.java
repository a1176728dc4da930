/*
 * Caches the child views of one cart row so CartListAdapter looks them up once per inflated row;
 * the holder is kept as the row view's tag.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CartViewHolder {

	ImageView checkBox;
	ImageView imageView;
	TextView nameView;
	TextView specView;
	TextView quantityView;
	EditText quantityEdit;
	ImageButton deleteButton;
	ImageButton increaseButton;
	ImageButton decreaseButton;
	LinearLayout normalLayout;
	LinearLayout editLayout;
    final CartListAdapter adapter;

	CartViewHolder(CartListAdapter listAdapter)
	{
		adapter=listAdapter;

	}
}
