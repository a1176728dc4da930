/*
 * Lists the user's messages in a pull-to-refresh list. Tapping a message opens its detail, and a
 * message is deleted only after confirmation. onCreate sets up the title bar, then initListView
 * wires the refresh, load-more, click and long-click listeners and starts the first loadMessages.
 * confirmDelete builds a fresh ConfirmDialog for a position and shows it, and deleteMessage looks
 * up that message and sends the delete request.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.MessageListAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.MyMessage;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.ConfirmDialog;
import cn.mivemex.lsmall.view.RefleshListView;

import java.util.List;

public class AccountMessage extends baseActivity implements
		AdapterView.OnItemClickListener {

	RefleshListView listView;
	List messages;
	MessageListAdapter adapter;
	ConfirmDialog confirmDialog;
	/**
	 * Page passed to getUserMessageList; starts at 0.
	 */
	int pageIndex = 0;

	private void showDeleteDialog(final int position) {
		// A new dialog is made on each call, so its confirm listener always carries the position
		// that was just asked for.
		confirmDialog = new ConfirmDialog(this);
		confirmDialog.setMessage("确定要删除该条消息  ？");
		confirmDialog.setOnConfirmListener(new MessageDeleteClickListener(this,position));
	}

	final void loadMessages() {

		ApiClient.getInstance(this).getUserMessageList(pageIndex,
				new MessageLoadCallback(this));
		// The title is set again on every call, including refreshes and further pages.
		titleView.setText("消息中心");
	}

	private void initListView() {
		listView = (RefleshListView) findViewById(R.id.account_message_list);
		listView.setOnItemClickListener(this);
		listView.setRefleshHeadVisibility();
		listView.setOnRefreshListener(new MessageRefreshListener(this));
		listView.setOnLoadMoreListener(new MessageLoadMoreListener(this));

		listView.setOnItemLongClickListener(new MessageItemLongClickListener(
				this));

		loadMessages();

	}

	protected void confirmDelete(int position) {

		showDeleteDialog(position);
		confirmDialog.show();

	}

	protected void deleteMessage(final int position) {

		// The list header shifts positions by one, so position 1 reads item 0. The message object
		// itself, not its position, goes to the delete callback.
		MyMessage msg = (MyMessage) adapter.getItem(position - 1);

		ApiClient.getInstance(this).deleteUserMessage(msg.messageId,
				new MessageDeleteCallback(this, msg));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_message);
		initViews();
		initListView();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		MyMessage msg = (MyMessage) adapter.getItem(position - 1);
		Navigator.openAccountMessageDetail(this, msg);
	}

}
