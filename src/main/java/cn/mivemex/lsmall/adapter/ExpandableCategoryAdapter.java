/*
 * Feeds a two-level list. Each group is a SubCategory, shown by its type name with an expand or
 * collapse arrow, and its children are the CommodityDetail entries of that group's goods list.
 * Group and child counts come from the live categories list and each group's goods list. Inflated
 * rows keep their view holders in the view tag. Each child row gets a click listener built around
 * the CommodityDetail it shows.
 */
package cn.mivemex.lsmall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.bean.SubCategory;

import java.util.List;

public class ExpandableCategoryAdapter extends BaseExpandableListAdapter {

    /**
     * Every element must be a SubCategory, and each one's goods list must hold CommodityDetail
     * items, because the getters cast to those types.
     */
    private List categories;
    Activity activity;

    public ExpandableCategoryAdapter(Activity activity, List categories) {
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((SubCategory) categories.get(groupPosition)).getGoodsList()
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only unique within one group; the same child position in two groups yields
        // the same id.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        TextHolder holder;
        // Rows are inflated with the parent but not attached, so the list view can lay them out
        // and recycle them.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(
                    R.layout.category_expandable_lv_child_item, parent, false);
            holder = new TextHolder();
            holder.title = (TextView) view
                    .findViewById(R.id.tv_expand_lv_item_child);

            view.setTag(holder);
        } else {
            holder = (TextHolder) view.getTag();
        }

        CommodityDetail detail = (CommodityDetail) ((SubCategory) categories
                .get(groupPosition)).getGoodsList().get(childPosition);
        holder.title.setText(detail.goodsName);
        // A new listener is made on every bind, so a recycled row opens the item it currently
        // shows.
        view.setOnClickListener(new CommodityClickListener(this, detail));
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((SubCategory) categories.get(groupPosition)).getGoodsList()
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        View view = convertView;
        ImageTextHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(
                    R.layout.category_expandable_lv_group_item, parent, false);
            holder = new ImageTextHolder();
            holder.image = (ImageView) view
                    .findViewById(R.id.iv_expand_lv_item_prompt);
            holder.title = (TextView) view
                    .findViewById(R.id.tv_expand_lv_item_title);
            view.setTag(holder);
        } else {
            holder = (ImageTextHolder) view.getTag();
        }
        // The arrow is set in both states because a recycled group view still shows the previous
        // group's arrow.
        if (isExpanded) {
            holder.image.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.brand_category_image_expand));
        } else {
            holder.image.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.brand_category_image_collapse));
        }
        holder.title.setText(((SubCategory) categories.get(groupPosition))
                .getTypeName());
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
