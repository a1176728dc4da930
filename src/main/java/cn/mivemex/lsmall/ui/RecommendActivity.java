/*
 * Shows two grids of information items, each filled by its own API request, and keeps a loading
 * panel up until both grids are filled. Each setter stores its list, binds a new adapter and sets
 * its loaded flag, and then calls showIfDone, which swaps the loading panel for the scroll view
 * only when both flags are true. The stored lists are later handed to the full-list screens from
 * the click handler.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.InformationAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends baseActivity {
	private GridView gridBottom;
	private GridView gridTop;
	/**
	 * Only ever set to true, so the content is revealed once, when the second of the two setters
	 * runs.
	 */
	private boolean topLoaded,bottomLoaded;
	private LinearLayout loadingLayout;
	private MyScrollView scrollView;
	/**
	 * The click handler forwards these lists; each one is null until its setter has run.
	 */
	private List topItems,bottomItems;
	
	/**
	 * Package-private so it can be called from outside the class; it must run on the UI thread
	 * because it binds an adapter to a view.
	 */
	void setTopItems(List items){
		topItems = items;
		gridTop.setAdapter(new InformationAdapter(this, items));
		topLoaded = true;
		showIfDone();
	}
	
	void setBottomItems(List items){
		bottomItems = items;
		gridBottom.setAdapter(new InformationAdapter(this, items));
		bottomLoaded = true;
		showIfDone();
	}
	
	private void loadData(){
		// The two requests go out together and can finish in either order, so each setter checks
		// both flags.
		ApiClient.getInstance(this).getInformationListType0(new RecommendTopCallback(this));
		ApiClient.getInstance(this).getInformationListType1(new RecommendBottomCallback(this));
	}
	
	private void showIfDone(){
		if(topLoaded && bottomLoaded){
			loadingLayout.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			// Returns the view to the top once both grids hold their content.
			scrollView.scrollTo(0, 0);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_yklc);
		initViews();
		setupViews();
		loadData();
	}


	private void setupViews() {
		titleView.setText("爱瘦推荐");
		gridBottom = (GridView) findViewById(R.id.myjt_pactrice_gridview);
		gridTop = (GridView) findViewById(R.id.my_next_gridview);
		loadingLayout = (LinearLayout) findViewById(R.id.progress_layout);
		scrollView = (MyScrollView) findViewById(R.id.main_layout);
		
		// 添加事件监听
		findViewById(R.id.all_list).setOnClickListener(this);
		findViewById(R.id.all_practice).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_practice:
			// Passes whatever setBottomItems stored, which is null if that request has not
			// finished yet.
			Navigator.openAllPractice(this, (ArrayList) bottomItems);
			break;
		case R.id.all_list:
			Navigator.openAllList(this, (ArrayList) topItems);
			break;
		default:
			break;
		}
		// The base class still receives every click, after the local cases.
		super.onClick(v);
	}
}
