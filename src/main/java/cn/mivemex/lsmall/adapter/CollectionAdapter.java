/*
 * Binds a list of Collections entries to list rows, each showing name, age, title, a lost-weight
 * line, a quantity and an image fetched by ImageLoader. A row is inflated only when no recycled
 * view is offered, and its views are cached in a CollectionViewHolder stored as the row's tag, so
 * recycled rows skip the lookups. removeItem edits the shared list and asks the view to redraw.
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
import cn.mivemex.lsmall.bean.Collections;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CollectionAdapter extends BaseAdapter {
	/**
	 * Public and held by reference; getCount and getView read it on every call, so a change made
	 * from outside needs a notifyDataSetChanged call before the list shows it.
	 */
	public List collections;
	private Context context;

	public CollectionAdapter(List items, Context context) {
		super();

		this.collections = items;
		this.context = context;
	}

	public void removeItem(Collections item) {
		collections.remove(item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return collections.size();
	}

	@Override
	public Object getItem(int position) {
		return collections.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id changes when an earlier item is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder collectionViewHolder;

		if (convertView == null) {
			collectionViewHolder = new CollectionViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.item_collection, null);

			collectionViewHolder.image = ((ImageView) convertView.findViewById(R.id.collection_image));
			collectionViewHolder.name = ((TextView) convertView.findViewById(R.id.collection_name));
			collectionViewHolder.age = ((TextView) convertView.findViewById(R.id.collection_age));
			collectionViewHolder.title = ((TextView) convertView.findViewById(R.id.collection_title));
			collectionViewHolder.lostWeight = ((TextView) convertView.findViewById(R.id.collection_updatetime));
			collectionViewHolder.collectionQty = ((TextView) convertView.findViewById(R.id.collection_before));

			convertView.setTag(collectionViewHolder);
		} else {
			collectionViewHolder = ((CollectionViewHolder) convertView.getTag());
		}

		collectionViewHolder.name.setText(((Collections) collections.get(position)).name);
		collectionViewHolder.age.setText(((Collections) collections.get(position)).age);
		collectionViewHolder.title.setText(((Collections) collections.get(position)).title);
		// Wraps the value in words, e.g. lostWeight "5" shows as 减肥5斤.
		collectionViewHolder.lostWeight.setText("减肥" + ((Collections) collections.get(position)).lostWeight + "斤");
		collectionViewHolder.collectionQty.setText(((Collections) collections.get(position)).collectionQty);
		// The image is fetched asynchronously with the app's default options into the possibly
		// recycled ImageView of this row.
		ImageLoader.getInstance().displayImage(((Collections) collections.get(position)).poorImage,
				collectionViewHolder.image, AppApplication.getDefaultImageOptions());

		return convertView;
	}

}
