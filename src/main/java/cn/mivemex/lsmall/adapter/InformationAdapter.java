/*
 * Lists Information items as rows with an image and a title; tapping a row opens the information
 * screen at that position, with the whole list. Views are cached in an InformationViewHolder set
 * as the row's tag. The activity serves both as the inflater's context and as the one passed to
 * Navigator.
 */
package cn.mivemex.lsmall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.Information;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InformationAdapter extends BaseAdapter {
	Activity activity;
	List items;

	/**
	 * Leaves activity and items null; getCount then reports zero rows.
	 */
	public InformationAdapter() {
	}

	public InformationAdapter(Activity activity, List items) {
		super();

		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty instead of throwing.
		return items == null ? 0 : items.size();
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
		InformationViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new InformationViewHolder();

			// Inflating against parent without attaching gives the row the layout params its
			// layout declares.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_information, parent, false);

			viewHolder.image = (ImageView) convertView.findViewById(R.id.information_image);
			viewHolder.title = (TextView) convertView.findViewById(R.id.information_primary);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (InformationViewHolder) convertView.getTag();
		}

		ImageLoader.getInstance().displayImage(((Information) items.get(position)).getDefaultImage(),
				viewHolder.image, AppApplication.getDefaultImageOptions());
		viewHolder.title.setText(((Information) items.get(position)).getTitle());
		// The listener is rebuilt on each bind, so a recycled row opens its new position.
		convertView.setOnClickListener(new InformationClickListener(this, position));
		return convertView;
	}
}
