/*
 * Lists product comments with the commenter's icon, nickname and text, followed by any store
 * service replies. Reply rows are built in code on every bind. The container is emptied first, and
 * then one horizontal line per reply is added, holding a blue label and the reply text. A comment
 * with no replies hides the container entirely. addItems appends to the public list given at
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
import cn.mivemex.lsmall.bean.CommentReply;
import cn.mivemex.lsmall.bean.ProductComment;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ServiceAdapter extends BaseAdapter {

    public List<ProductComment> items;
    public Context context;

    public ServiceAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Takes a raw List; its elements must be ProductComment for the typed read in getView to
     * succeed.
     */
    public void addItems(List comments) {
        items.addAll(comments);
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
        ServiceHolder holder;
        if (null == convertView) {
            holder = new ServiceHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.ite_list_service, null);
            holder.image = (ImageView) convertView.findViewById(R.id.service_image);
            holder.nickname = (TextView) convertView.findViewById(R.id.service_title);
            holder.content = (TextView) convertView.findViewById(R.id.service_instro);
            holder.serviceContainer = (LinearLayout) convertView.findViewById(R.id.service_layout);
            convertView.setTag(holder);
        } else {
            holder = (ServiceHolder) convertView.getTag();
        }
        ProductComment item = items.get(position);
        ImageLoader.getInstance().displayImage(item.icon, holder.image, AppApplication.getDefaultImageOptions());
        holder.nickname.setText(item.nickname);
        holder.content.setText(item.content);
        // replies must be non-null; an empty list takes the hidden branch.
        if (item.replies.size() > 0) {

            holder.serviceContainer.setVisibility(View.VISIBLE);
            // A recycled row still holds the reply lines of the comment it showed before. Without
            // this clear, old and new replies would pile up together.
            holder.serviceContainer.removeAllViews();
            for (int i = 0; i < item.replies.size(); i++) {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                holder.serviceContainer.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tag = new TextView(context);
                tag.setText("商城客服：");
                tag.setTextColor(context.getResources().getColor(R.color.app_base_blue));
                // The one-argument setTextSize uses scaled pixels, so this is 14sp.
                tag.setTextSize(14);
                layout.addView(tag);
                TextView content = new TextView(context);
                // Only exact <p> and </p> tags are stripped, and other markup stays; e.g.
                // "<p>Thanks</p>" shows as "Thanks".
                content.setText(((CommentReply) item.replies.get(i)).replyContent.replace("<p>", "").replace("</p>", ""));
                content.setTextSize(14);
                content.setTextColor(context.getResources().getColor(R.color.app_base_text_secondary));
                layout.addView(content);
            }
        } else {
            // Hiding is applied again on each bind, since the recycled row may have shown replies
            // before.
            holder.serviceContainer.setVisibility(View.GONE);
        }

        return convertView;
    }
}
