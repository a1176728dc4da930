/*
 * Shows a grid of goods cells with name, comment count, price, struck-through original price and
 * image, plus a cart button. A cart tap goes through AddCartClickListener. For a logged-in user,
 * the server reply comes back to handleAddResult, which toasts a fixed failure text for an empty
 * reply or the reply's message field otherwise. addItems appends to the list given at construction
 * and refreshes the grid.
 */
package cn.mivemex.lsmall.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.util.ToastUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsAdapter extends BaseAdapter {

    private List<CommodityDetail> items;
    /**
     * Package-visible because AddCartClickListener uses it for the API client, the local cart and
     * toasts.
     */
    Activity activity;

    public GoodsAdapter(List items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * Any non-empty reply toasts its message whatever its status. JSON without a message field is
     * only logged.
     */
    public void handleAddResult(String response) {
        if (TextUtils.isEmpty(response)) {
            ToastUtil.showToast(activity, "添加失败");
        } else {
            try {
                JSONObject jObj = new JSONObject(response);
                ToastUtil.showToast(activity, jObj.getString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void addItems(List<CommodityDetail> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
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
        GoodsHolder holder;
        if (null == convertView) {
            holder = new GoodsHolder(this);
            // Inflating against the parent without attaching keeps the cell's own layout params
            // inside the grid.
            convertView = LayoutInflater.from(activity).inflate(R.layout.ite_grid_goods, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.good_list_name);
            holder.comments = (TextView) convertView.findViewById(R.id.good_list_comments);
            holder.price = (TextView) convertView.findViewById(R.id.good_list_price);
            holder.virtualPrice = (TextView) convertView.findViewById(R.id.good_list_virtual_price);
            holder.image = (ImageView) convertView.findViewById(R.id.good_list_image);
            holder.cartButton = (ImageView) convertView.findViewById(R.id.good_list_cart);
            convertView.setTag(holder);
        } else {
            holder = (GoodsHolder) convertView.getTag();
        }
        CommodityDetail item = items.get(position);
        holder.name.setText(item.goodsName);
        holder.comments.setText(item.comments + "条评论");
        // Prices get the yuan sign and a space in front; e.g. price 59 shows as "¥ 59".
        holder.price.setText("¥ " + item.price);
        holder.virtualPrice.setText("¥ " + item.virtualPrices);
        // Strike-through is set on the TextView's own paint, so it stays on a recycled cell and
        // re-applying it is harmless.
        holder.virtualPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ImageLoader.getInstance().displayImage(item.defaultImage, holder.image, AppApplication.getDefaultImageOptions());
        // A new listener on each bind ties the button to the item the recycled cell now shows.
        holder.cartButton.setOnClickListener(new AddCartClickListener(this, item));
        return convertView;
    }

}
