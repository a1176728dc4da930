/*
 * Backs a list of delivery addresses by binding each MyAddress to a recycled row. Row taps and
 * long presses are forwarded to listeners set by the host screen. Each row's layout carries its
 * MyAddress as a tag, so those listeners can read the address from the view they receive. The list
 * is held by reference: removeAddress changes it and setItems swaps it, and both then refresh the
 * list. onClick and onLongClick forward without checking, so both listeners are expected to be set
 * before rows can be tapped.
 */
package cn.mivemex.lsmall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.bean.MyAddress;

import java.util.List;

public class AddressAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {

    private List<MyAddress> items;
    private Activity activity;

    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    public AddressAdapter(List<MyAddress> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * Removes by equals from the shared list, so the caller's list changes too. An address that is
     * not present leaves the list unchanged, but the refresh still runs.
     */
    public void removeAddress(MyAddress address) {
        items.remove(address);
        this.notifyDataSetChanged();
    }

    public void setItems(List<MyAddress> items) {
        this.items = items;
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
        // Ids are plain positions, so they shift when an address is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder;
        if (null == convertView) {
            holder = new AddressViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflated with no parent, so layout params on the root of address_item are not
            // applied.
            convertView = inflater.inflate(R.layout.address_item, null);
            holder.receiverText = (TextView) convertView.findViewById(R.id.address_first);
            holder.areaText = (TextView) convertView.findViewById(R.id.address_second);
            holder.addressText = (TextView) convertView.findViewById(R.id.address_third);
            holder.mobileText = (TextView) convertView.findViewById(R.id.address_fourth);
            holder.zipText = (TextView) convertView.findViewById(R.id.address_fifth);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.address_item_layout);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        MyAddress address = items.get(position);
        holder.receiverText.setText(address.receiver);
        holder.addressText.setText(address.address);
        holder.mobileText.setText(address.mobile);
        holder.zipText.setText(address.zip);
        // Province, city and area are joined with no separator between them.
        holder.areaText.setText("" + address.province + address.city + address.area);
        // Listeners and tag are set again on every bind, because a recycled row may have shown
        // another address.
        holder.layout.setOnClickListener(this);
        holder.layout.setOnLongClickListener(this);
        holder.layout.setTag(address);
        return convertView;
    }


    @Override
    public void onClick(View v) {
        clickListener.onClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns the delegate's result, which tells the list whether the long press was consumed.
        return longClickListener.onLongClick(v);
    }
}
