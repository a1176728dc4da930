/*
 * Shows one SignInfo entry as a row built from the cart item layout. The price and set-meal views
 * are hidden, which leaves only the goods image and name. getCount is fixed at one, so only
 * items.get(0) is ever bound, whatever the list's size.
 */
package cn.mivemex.lsmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.SignInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SignInfoAdapter extends BaseAdapter {

	private Context context;
	private List items;

	public SignInfoAdapter(Context context, List items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		// only the first entry is shown
		return 1;
	}

	@Override
	public Object getItem(int position) {
		// Position is always 0 here, because the count is one.
		return items.get(position);

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SignInfoViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new SignInfoViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.item_cart, null);

			// These views are hidden once, at inflation; recycled rows keep them hidden because
			// nothing here shows them again.
			convertView.findViewById(R.id.item_price).setVisibility(View.GONE);
			convertView.findViewById(R.id.cart_set_meal).setVisibility(View.GONE);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.item_image);
			viewHolder.title = (TextView) convertView.findViewById(R.id.item_name);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SignInfoViewHolder) convertView.getTag();
		}
		viewHolder.title.setText(((SignInfo) items.get(position)).goodsName);
		ImageLoader.getInstance().displayImage(((SignInfo) items.get(position)).goodsImage, viewHolder.image,
				AppApplication.getDefaultImageOptions());
		return convertView;
	}

}
