/*
 * Shows order-style rows for a list of CommodityDetail, each with its first image, name, spec
 * amount and quantity. The type given at construction decides whether the delete, size and count
 * controls are shown. Type 0 hides them, and any other value leaves them as laid out. Rows are
 * recycled through CommodityHolder tags, so views are looked up only when a row is first inflated.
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
import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.bean.ImageFiles;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommodityAdapter extends BaseAdapter {

    /**
     * 0 hides the order-editing controls; any other value keeps them visible.
     */
    private int type;
    private Context context;
    private List<CommodityDetail> items;

    /**
     * The raw List is accepted unchecked. Its elements must be CommodityDetail, or the typed reads
     * in getView fail on the cast.
     */
    public CommodityAdapter(Context context, List items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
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
        CommodityHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ite_list_order, null);
            holder = new CommodityHolder(this);
            // Hiding happens only when a row is first inflated. Every row of one adapter shares
            // the same type, so recycled rows keep the right visibility.
            if (type == 0) {
                convertView.findViewById(R.id.go_order_del).setVisibility(View.GONE);
                convertView.findViewById(R.id.order_size).setVisibility(View.GONE);
                convertView.findViewById(R.id.rl_order_count).setVisibility(View.GONE);
            }
            holder.image = (ImageView) convertView.findViewById(R.id.iv_good_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_good_name);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_good_size);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_good_count);
            // Storing the holder as the tag lets later binds skip the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (CommodityHolder) convertView.getTag();
        }

        // Each item must have at least one image; only the first is shown. The amount is the
        // chosen spec's.
        ImageLoader.getInstance().displayImage(((ImageFiles) items.get(position).listImageFiles.get(0)).fileUrl, holder.image, AppApplication.getDefaultImageOptions());
        holder.name.setText(items.get(position).goodsName);
        holder.amount.setText(items.get(position).currentSpecAmount());
        holder.quantity.setText(items.get(position).qty);

        return convertView;
    }

}
