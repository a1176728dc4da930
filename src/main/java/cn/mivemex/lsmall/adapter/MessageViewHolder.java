/*
 * Holds a message row's title and time views, kept in the row's tag by MessageListAdapter.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.TextView;

class MessageViewHolder {
    final MessageListAdapter adapter;
    TextView titleView;
    TextView timeView;

    MessageViewHolder(MessageListAdapter adapter) {
        this.adapter = adapter;
    }
}
