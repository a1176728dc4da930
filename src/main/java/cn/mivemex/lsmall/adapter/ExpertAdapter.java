/*
 * Lists expert posts as recycled rows. Each row shows name, age, title, plain-text content, field,
 * weight lost, collection count and a photo. Each bind attaches two fresh listeners: a content tap
 * opens the detail screen through ExpertClickListener, and the collect button sends a collect
 * request through CollectClickListener. The collect button carries the row's count TextView as its
 * tag, which CollectCallBack later increments in place. addItems appends to the list given at
 * construction, so the caller's list grows as well.
 */
package cn.mivemex.lsmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.DaRenList;
import cn.mivemex.lsmall.util.HtmlUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ExpertAdapter extends BaseAdapter {

    private List<DaRenList> items;
    /**
     * Package-visible so the click listeners and CollectCallBack can navigate and show toasts with
     * it.
     */
    Context context;

    public ExpertAdapter(List<DaRenList> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void addItems(List<DaRenList> items) {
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
        ExpertHolder holder;
        if (null == convertView) {
            holder = new ExpertHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.ite_list_expert, null);
            holder.title = (TextView) convertView.findViewById(R.id.expert_schedule);
            holder.name = (TextView) convertView.findViewById(R.id.expert_name);
            holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.expert_info_layout);
            holder.age = (TextView) convertView.findViewById(R.id.expert_age);
            holder.expertClassification = (TextView) convertView.findViewById(R.id.expert_field);
            holder.content = (TextView) convertView.findViewById(R.id.expert_content);
            holder.fatReduction = (TextView) convertView.findViewById(R.id.expert_fat_reduction);
            holder.collections = (TextView) convertView.findViewById(R.id.expert_collections);
            holder.poorImage = (ImageView) convertView.findViewById(R.id.expert_image);
            holder.collectButton = (LinearLayout) convertView.findViewById(R.id.expert_collect_button);
            convertView.setTag(holder);
        } else {
            holder = (ExpertHolder) convertView.getTag();
        }
        DaRenList item = items.get(position);
        holder.name.setText(item.name);
        holder.age.setText(item.age);
        holder.title.setText(item.title);
        // The HTML content is converted to plain text, and then every space is removed, including
        // spaces between words.
        String newIntro = HtmlUtil.toPlainText(item.content);
        holder.content.setText(newIntro.replace(" ", ""));
        holder.expertClassification.setText(item.expertClassificationName);
        // Weight lost is fatWeight minus poorWeight, shown in jin; e.g. weights 150 and 130 give a
        // difference of 20. A smaller fatWeight gives a negative number.
        holder.fatReduction.setText("减肥" + (item.fatWeight - item.poorWeight) + "斤");
        holder.collections.setText(item.collections);
        // Tagging the button with the count view lets the collect listener find which TextView to
        // update. It is set again on every bind because rows are recycled.
        holder.collectButton.setTag(holder.collections);
        // New listeners on each bind tie the row's views to the item it now shows.
        holder.content.setOnClickListener(new ExpertClickListener(this, item));
        holder.collectButton.setOnClickListener(new CollectClickListener(this, item));
        ImageLoader.getInstance().displayImage(item.poorImage, holder.poorImage, AppApplication.getDefaultImageOptions());
        return convertView;
    }
}
