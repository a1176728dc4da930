/*
 * Lists BrowseHistory entries, showing each one's image, name, price and the date it was added. A
 * per-row checkbox appears only while select mode is on. The item list is public and grows in
 * place through addItems. Toggling select mode refreshes every visible row.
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
import cn.mivemex.lsmall.bean.BrowseHistory;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

public class ImageListAdapter extends BaseAdapter {
    public List items;
    private Context context;
    /**
     * Formats as year-month-day in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private boolean selectMode = false;

    public ImageListAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Appends to the same list object the adapter was built with, so the caller's list grows as
     * well.
     */
    public void addItems(List list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean b) {
        selectMode = b;
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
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
        ImageViewHolder imageViewHolder;
        if (convertView == null) {
            imageViewHolder = new ImageViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.image_list_item, null);
            imageViewHolder.photoView = (ImageView) convertView
                    .findViewById(R.id.goods_img);
            imageViewHolder.titleView = (TextView) convertView
                    .findViewById(R.id.goods_name);
            imageViewHolder.subtitleView = (TextView) convertView
                    .findViewById(R.id.goods_shoujia);
            imageViewHolder.timeView = (TextView) convertView
                    .findViewById(R.id.goods_shoucangshijian);
            // The price label and market-price views are hidden once, at inflation, and stay
            // hidden when the view is reused.
            convertView.findViewById(R.id.iv_priceName).setVisibility(View.GONE);
            convertView.findViewById(R.id.shichang).setVisibility(View.GONE);
            imageViewHolder.checkBox = (ImageView) convertView
                    .findViewById(R.id.checkbox);
            convertView.setTag(imageViewHolder);
        } else {
            imageViewHolder = (ImageViewHolder) convertView.getTag();
        }

        BrowseHistory info = (BrowseHistory) items.get(position);

        imageViewHolder.titleView.setText(info.goodsName);
        imageViewHolder.subtitleView.setText(info.price);

        // addTime holds seconds as a string and must parse as a long, or Long.valueOf throws. For
        // example, "86400" becomes 86,400,000 ms before formatting.
        long time = Long.valueOf(info.addTime);
        imageViewHolder.timeView.setText(dateFormat.format(time * 1000));

        imageViewHolder.subtitleView.setText(info.price);
        // Set in both branches so a recycled row follows the current mode.
        if (selectMode) {
            imageViewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.checkBox.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(info.defaultImage,
                imageViewHolder.photoView,
                AppApplication.getDefaultImageOptions());

        return convertView;
    }
}
