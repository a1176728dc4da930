/*
 * Lists MyMessage items, each shown with its title and a year-month-day date taken from its start
 * time in seconds. The list is changed in place by removeMessage and addMessages. Both of these
 * refresh the view afterwards.
 */
package cn.mivemex.lsmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.bean.MyMessage;

import java.text.SimpleDateFormat;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private Context context;
    private List messages;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public MessageListAdapter(Context context, List messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * remove(Object) drops the first element equal to the message. If none matches, the list is
     * unchanged, but the view is still refreshed.
     */
    public void removeMessage(MyMessage message) {
        messages.remove(message);
        notifyDataSetChanged();
    }

    public void addMessages(List list) {
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        MessageViewHolder holder;
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(
                    R.layout.message_list_item, null);
            holder = new MessageViewHolder(this);
            holder.titleView = (TextView) v.findViewById(R.id.message_title);
            holder.timeView = (TextView) v.findViewById(R.id.message_time);
            v.setTag(holder);
        } else {
            holder = (MessageViewHolder) v.getTag();
        }

        MyMessage message = (MyMessage) messages.get(position);
        holder.titleView.setText(message.title);
        // A startTime that is null or not a number falls back to today's date instead of failing
        // the row. A valid value such as "60" becomes 60,000 ms.
        try {
            long time = Long.valueOf(message.startTime);
            holder.timeView.setText(dateFormat.format(time * 1000));
        } catch (Exception e) {
            holder.timeView.setText(dateFormat.format(System.currentTimeMillis()));
        }

        return v;
    }

}
