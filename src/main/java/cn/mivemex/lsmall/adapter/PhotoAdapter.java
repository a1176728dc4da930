/*
 * Shows a grid of DaRenList entries, each cell with its fatImage, its poorImage and a title.
 * Tapping a cell opens the entry's detail screen through PhotoClickListener. Items come from a raw
 * List whose elements must be DaRenList, since every bind and click casts them. A null list counts
 * as empty.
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
import cn.mivemex.lsmall.bean.DaRenList;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {

    /**
     * Package-visible so PhotoClickListener can read the item at its stored position when tapped.
     */
    List items;
    Activity activity;

    /**
     * Leaves items and activity null. getCount then reports zero, so the grid asks for no cells.
     */
    public PhotoAdapter() {
    }

    public PhotoAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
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
        PhotoHolder holder;
        if (convertView == null) {
            holder = new PhotoHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.ite_grid_photo, parent, false);
            holder.fatImage = (ImageView) convertView.findViewById(R.id.photo_good_list_image_fat);
            holder.title = (TextView) convertView.findViewById(R.id.photo_good_list_title);
            holder.poorImage = (ImageView) convertView.findViewById(R.id.photo_good_list_image_poor);
            convertView.setTag(holder);
        } else {
            holder = (PhotoHolder) convertView.getTag();
        }

        ImageLoader.getInstance().displayImage(((DaRenList) items.get(position)).fatImage, holder.fatImage,
                AppApplication.getDefaultImageOptions());
        ImageLoader.getInstance().displayImage(((DaRenList) items.get(position)).poorImage, holder.poorImage,
                AppApplication.getDefaultImageOptions());
        holder.title.setText(((DaRenList) items.get(position)).title);

        // The listener keeps only the position, so it is replaced on each bind to match the
        // recycled cell's current position.
        convertView.setOnClickListener(new PhotoClickListener(this, position));
        return convertView;
    }

}
