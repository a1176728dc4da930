/*
 * Shows a list of SignInfo entries, each row with the goods image, name and description. Rows are
 * recycled through ItemViewHolder tags. The list is held as given and is never changed here. After
 * changing it, the caller must call notifyDataSetChanged.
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

public class SignInAdapter extends BaseAdapter {

    private List<SignInfo> items;
    private Context context;

    public SignInAdapter(Context context, List<SignInfo> items) {
        this.items = items;
        this.context = context;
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
        ItemViewHolder holder;
        if (null == convertView) {
            holder = new ItemViewHolder(this);
            // Inflated without a parent, so layout params on the root of ite_exchange are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.ite_exchange, null);
            holder.image = (ImageView) convertView.findViewById(R.id.exchange_list_icon);
            holder.title = (TextView) convertView.findViewById(R.id.exchange_list_name);
            holder.subtitle = (TextView) convertView.findViewById(R.id.exchange_list_type);
            // Storing the holder as the tag lets recycled rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.title.setText(items.get(position).goodsName);
        holder.subtitle.setText(items.get(position).instro);

        // The loader fills the image view when the image arrives, using the shared default
        // options.
        ImageLoader.getInstance().displayImage(items.get(position).goodsImage, holder.image, AppApplication.getDefaultImageOptions());

        return convertView;
    }

}
