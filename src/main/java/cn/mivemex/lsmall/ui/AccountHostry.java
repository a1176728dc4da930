/*
 * Shows the user's browsing history in a pull-to-refresh list, and lets the user either delete
 * entries or open the goods an entry points to. onCreate builds the title bar through initViews,
 * wires the list and title-bar controls in initHistoryViews, then asks for page pageIndex through
 * loadHistory. The top-right image and button share onClick, which flips editMode and copies it
 * into the adapter. onItemClick then either deletes the tapped entry behind a loading dialog or
 * opens its goods detail, depending on the adapter's select mode.
 */
package cn.mivemex.lsmall.ui;

import cn.mivemex.lsmall.R;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.mivemex.lsmall.adapter.ImageListAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.BrowseHistory;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.LoadingDialog;
import cn.mivemex.lsmall.view.RefleshListView;

import java.util.List;

public class AccountHostry extends baseActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * The list has a header row, so a click position is one higher than the matching index in
	 * items or in the adapter.
	 */
	RefleshListView listView;
	boolean editMode = false;

	ImageListAdapter adapter;
	List items;
	boolean loading = false;
	/**
	 * Page sent by loadHistory; it starts at 0 and is passed to the API exactly as it stands at
	 * call time.
	 */
	int pageIndex = 0;

	private void initHistoryViews() {
		listView = (RefleshListView) findViewById(R.id.sports_history_lv);

		rightImage.setImageResource(R.drawable.lv_account_delete);

		rightImage.setVisibility(View.VISIBLE);
		// rightImage and rightButton both go to this activity's onClick, so tapping either one
		// toggles the mode.
		rightImage.setOnClickListener(this);

		rightButton.setOnClickListener(this);

		listView.setOnItemClickListener(this);

		listView.setRefleshHeadVisibility();

		listView.setOnLoadMoreListener(new HostryLoadMoreListener(this));
		listView.setOnRefreshListener(new HostryRefreshListener(this));

		setTitleText("浏览历史");

	}

	/**
	 * Reads pageIndex when called, so whatever sets pageIndex first decides which page is
	 * requested.
	 */
	final void loadHistory() {
		ApiClient.getInstance(this).getBrowsingHistory(pageIndex,
				new HostryLoadCallback(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.top_right_btn:
		case R.id.top_right_image_btn:

			// toggles between browsing and delete mode
			if (!editMode) {

				rightImage.setVisibility(View.GONE);

				rightButton.setText("完成");
				rightButton.setVisibility(View.VISIBLE);
				editMode = true;

			} else {

				rightImage.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.GONE);
				editMode = false;

			}
			// onItemClick reads select mode from the adapter, not from editMode, so this must
			// follow every change of the flag (an adapter made later takes it on creation).
			if (adapter != null) {
				adapter.setSelectMode(editMode);
			}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_history);
		initViews();
		initHistoryViews();

		loadHistory();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// positions are shifted by one because of the list header
		if (adapter.isSelectMode()) {
			final LoadingDialog dialog = Navigator.createLoadingDialog(AccountHostry.this,
					"正在删除...", false);
			dialog.show();

			// The first row (position 1) deletes items.get(0). The delete callback gets the
			// loading dialog and the unshifted position, not the index.
			BrowseHistory bh = (BrowseHistory) items.get(position - 1);
			ApiClient.getInstance(AccountHostry.this).deleteBrowsingHistory(
					bh.historyId, new HostryDeleteCallback(AccountHostry.this,
							dialog, position));

		} else {
			BrowseHistory history = (BrowseHistory) adapter.getItem(position - 1);
			Navigator.openCommodityDetailById(this, history.goodsId);
		}
	}

}
