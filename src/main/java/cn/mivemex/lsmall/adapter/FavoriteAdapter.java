/*
 * Shows favorited goods as rows with image, name, price and the day they were saved, and gives
 * each row a button that adds that goods to the cart. getView builds a FavoriteClickListener on
 * each bind; its click calls ApiClient.addToCart, whose FavoriteCallBack hands the server reply
 * back to showResultMessage for a toast. The list is held by reference and changed through
 * removeItem and addItems, each of which asks the view to redraw.
 */
package cn.mivemex.lsmall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.Collections;
import cn.mivemex.lsmall.util.ToastUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteAdapter extends BaseAdapter {

	private List items;
	Context context;
	/**
	 * Formats a millisecond time as year-month-day; getView feeds it collectionTime multiplied by
	 * 1000.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Decides whether every row's check box is shown; it starts false and getView reads it on each
	 * bind.
	 */
	private boolean selecting = false;

	public FavoriteAdapter(List items, Context context) {
		this.context = context;
		this.items = items;
	}

	/**
	 * A null or empty reply shows a fixed toast saying adding to the cart failed. Otherwise the
	 * reply's "message" field is toasted; a reply that isn't JSON or lacks that field only prints
	 * the exception and shows nothing.
	 */
	void showResultMessage(String msg) {
		if (TextUtils.isEmpty(msg)) {
			ToastUtil.showToast(context, "添加购物车失败！~");
			return;
		}

		try {
			JSONObject object = new JSONObject(msg);
			String message = object.getString("message");
			ToastUtil.showToast(context, message);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void removeItem(Collections item) {
		items.remove(item);
		notifyDataSetChanged();
	}

	/**
	 * Appends to the list given at construction, so that list must accept additions.
	 */
	public void addItems(List items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FavoriteViewHolder favoriteViewHolder;

		if (convertView == null) {
			favoriteViewHolder = new FavoriteViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.item_favorite, null);

			favoriteViewHolder.image = (ImageView) convertView.findViewById(R.id.item_image);
			favoriteViewHolder.name = (TextView) convertView.findViewById(R.id.item_name);
			favoriteViewHolder.price = (TextView) convertView.findViewById(R.id.item_price);
			favoriteViewHolder.date = (TextView) convertView.findViewById(R.id.favorite_date);
			favoriteViewHolder.cartButton = (ImageView) convertView.findViewById(R.id.favorite_delete);
			favoriteViewHolder.selectBox = (ImageView) convertView.findViewById(R.id.item_checked);

			convertView.setTag(favoriteViewHolder);
		} else {
			favoriteViewHolder = (FavoriteViewHolder) convertView.getTag();
		}
		Collections favorite = (Collections) items.get(position);
		favoriteViewHolder.name.setText(favorite.goodsName);
		favoriteViewHolder.price.setText(favorite.price);

		// collection time is stored in seconds
		long time = Long.valueOf(favorite.collectionTime);
		// Example: collectionTime "1500000000" parses to 1500000000 and becomes 1500000000000 ms;
		// a non-numeric value makes Long.valueOf throw NumberFormatException.
		favoriteViewHolder.date.setText(dateFormat.format(time * 1000));
		favoriteViewHolder.price.setText(favorite.price);
		if (selecting)
			favoriteViewHolder.selectBox.setVisibility(View.VISIBLE);
		else
			favoriteViewHolder.selectBox.setVisibility(View.GONE);

		ImageLoader.getInstance().displayImage(favorite.goodsImage, favoriteViewHolder.image,
				AppApplication.getDefaultImageOptions());

		// A new listener on each bind ties the button to this row's current item, so a recycled
		// row never adds the goods it showed before.
		favoriteViewHolder.cartButton.setOnClickListener(new FavoriteClickListener(this, favorite));

		return convertView;
	}
}
