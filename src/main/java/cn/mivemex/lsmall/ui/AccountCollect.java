/*
 * Shows the user's collections on two tabs with a shared delete flow. handleCollectionResponse
 * parses each type "0" reply for the list, creates FavoriteAdapter on the first non-empty page,
 * appends later pages and advances the offset. The stores tab fetches its grid when opened while
 * it has no items. The title bar's right image and right button toggle editMode, and deletions go
 * through a ConfirmDialog whose listener receives the position and type.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.CollectionAdapter;
import cn.mivemex.lsmall.adapter.FavoriteAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.Collections;
import cn.mivemex.lsmall.view.ConfirmDialog;
import cn.mivemex.lsmall.view.RefleshListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two kinds of collections. Type "0" items fill collectionList through FavoriteAdapter and load on
 * create. Type "1" items come from loadSharePage and are loaded on first opening of the stores
 * tab.
 */
public class AccountCollect extends baseActivity {
	/**
	 * selectedTab holds the tab currently marked selected, so selectTab can clear it before
	 * marking the new one.
	 */
	private Button goodsTabButton, shareTabButton, selectedTab;
	private View sharePanel, goodsPanel;
	View headerView;
	private View emptyView;
	FavoriteAdapter collectionAdapter;
	CollectionAdapter shareAdapter;
	RefleshListView collectionList;
	GridView shareGrid;
	private List collectionItems;
	List shareItems;
	ConfirmDialog deleteDialog;
	boolean loading = false;
	/**
	 * Toggled by the title bar's right image and button; while true the image is hidden and the
	 * button reads "完成".
	 */
	boolean editMode = false;
	/**
	 * Offset sent with the next type "0" request; it grows by 10 for each non-empty reply.
	 */
	private int collectionPage = 0;
	private int sharePage = 0;
	Collections selectedCollection;

	/**
	 * Hides the message image and shows the text at size 18 in gray, so one helper serves both
	 * failure and empty-list messages.
	 */
	void showEmptyMessage(View view, String message) {
		view.findViewById(R.id.message_image).setVisibility(View.GONE);
		TextView messageView = (TextView) view.findViewById(R.id.message_text);
		messageView.setTextSize(18);
		messageView.setTextColor(getResources().getColor(R.color.text_gray));
		messageView.setText(message);
	}

	private void buildDeleteDialog(int position,int type) {
		deleteDialog = new ConfirmDialog(this);
		deleteDialog.setMessage("确定要删除该收藏  ？");
		deleteDialog
				.setOnConfirmListener(new CollectDeleteClickListener(this, position,type));
	}

	/**
	 * Always asks for type "0" at the current collectionPage offset, after marking a load in
	 * progress.
	 */
	final void loadCollectionPage() {
		loading = true;
		ApiClient.getInstance(this).getCollectionList(
				collectionPage, "0", new CollectPageCallback(
						this));
	}

	private void initTabs() {
		rightImage.setImageResource(R.drawable.share_share);
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		goodsTabButton = (Button) findViewById(R.id.collect_tab_goods);
		shareTabButton = (Button) findViewById(R.id.collect_tab_stores);
		emptyView = findViewById(R.id.collection_list_empty);
		headerView = findViewById(R.id.account_collect_stores_header);
		goodsPanel = findViewById(R.id.collect_panel_goods);
		sharePanel = findViewById(R.id.collect_panel_stores);

		collectionList = (RefleshListView) findViewById(R.id.collect_stores_list);
		collectionList.setOnItemClickListener(new CollectItemClickListener(
				this));
		collectionList.setRefleshHeadVisibility();
		collectionList.setOnRefreshListener(new CollectRefreshListener(this));
		collectionList.setOnLoadMoreListener(new CollectLoadMoreListener(this));

		shareGrid = (GridView) findViewById(R.id.collect_goods_grid);
		shareGrid.setNumColumns(2);
		shareGrid.setHorizontalSpacing((int) getResources().getDimension(
				R.dimen.default_padding_small));
		shareGrid.setVerticalSpacing((int) getResources().getDimension(
				R.dimen.default_padding_small));
		shareGrid.setOnItemClickListener(new CollectShareClickListener(this));
		goodsTabButton.setSelected(true);
		selectedTab = goodsTabButton;
		goodsTabButton.setOnClickListener(this);
		shareTabButton.setOnClickListener(this);
		setTitleText("我的收藏");
	}

	private void loadSharePage() {
		ApiClient.getInstance(this).getCollectionList(sharePage, "1",
				new CollectShareListCallback(this));
	}

	protected void confirmDelete(int position,int type) {
		buildDeleteDialog(position,type);
		deleteDialog.show();
	}

	/**
	 * Relies on selectedTab already being set, which initTabs does by selecting the goods tab.
	 */
	public void selectTab(Button tab) {
		selectedTab.setSelected(false);
		tab.setSelected(true);
		selectedTab = tab;
	}

	/**
	 * Type 0 indexes collectionAdapter; any other type indexes shareAdapter.collections. The
	 * position must be valid in that list.
	 */
	protected void deleteCollection(int position, int type) {
		if (type == 0) {
			selectedCollection = (Collections) collectionAdapter
					.getItem(position);
		} else {
			selectedCollection = (Collections) shareAdapter.collections
					.get(position);
		}
		ApiClient.getInstance(this).deleteCollection(
				selectedCollection.collectionId,
				new CollectDeleteCallback(this, type));
	}

	/**
	 * An empty reply shows a failure toast and message. A status other than 1 shows the server's
	 * message in the empty view.
	 */
	protected void handleCollectionResponse(String responseString) {
		if (TextUtils.isEmpty(responseString)) {
			showToast("获取收藏失败");
			showEmptyMessage(emptyView, "获取收藏失败");
		} else {
			try {
				JSONObject object = new JSONObject(responseString);
				if (object.getInt("status") == 1) {
					collectionItems = Collections.parseList(object,0);

					// An empty page before any adapter exists means there are no collections, so
					// the empty view gets a message. Once items are shown, an empty page only
					// means nothing more came back, so a toast is enough.
					if (collectionItems.size() < 1) {
						if (collectionAdapter == null) {
							showEmptyMessage(emptyView, "暂无商品收藏信息");
						} else {
							showToast("暂无数据");
						}
					} else {
						emptyView.setVisibility(View.GONE);
						// The offset advances only for non-empty pages; after two non-empty
						// replies, the next request starts at 20.
						collectionPage += 10;
						if (collectionAdapter == null) {
							collectionAdapter = new
									FavoriteAdapter(collectionItems, this);
							collectionList.setAdapter(collectionAdapter);
						} else {
							collectionAdapter.addItems(collectionItems);
						}
					}
				} else {
					showEmptyMessage(emptyView, object.getString("message"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.collect_tab_goods:
			selectTab(goodsTabButton);
			goodsPanel.setVisibility(View.VISIBLE);
			sharePanel.setVisibility(View.GONE);
			break;
		case R.id.collect_tab_stores:
			selectTab(shareTabButton);
			goodsPanel.setVisibility(View.GONE);
			sharePanel.setVisibility(View.VISIBLE);
			// Fetches when the tab opens while the grid has no adapter or no items, so reopening a
			// filled tab does not reload it.
			if (shareAdapter == null || shareAdapter.getCount() < 1) {
				loadSharePage();
			}
			break;
		case R.id.top_right_btn:
		// Both title bar controls flip the same mode. Entering it hides the image and exiting
		// hides the button, so only one control is visible to tap.
		case R.id.top_right_image_btn:
			// 切换删除模式
			if (!editMode) {
				showToast("点击任一项进行删除！~");
				rightImage.setVisibility(View.GONE);
				rightButton.setText("完成");
				rightButton.setVisibility(View.VISIBLE);
				editMode = true;
			} else {
				rightImage.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.GONE);
				editMode = false;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_collect);
		initViews();
		initTabs();
		loadCollectionPage();
	}
}
