/*
 * Searches goods by the keyword in the "key" extra and shows the matches in a commodity list
 * fragment; the keyword also becomes the title. The progress layout doubles as the empty state:
 * showEmpty hides its spinner and writes a not-found message.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.ui.home.CommodityListFragment;

import java.util.List;

public class SearchResultActivity extends baseActivity {

	View emptyView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
		emptyView = findViewById(R.id.progress_layout);
		initViews();
		loadResults();
	}

	void showResults(List items,String key) {
		// Every call builds a new fragment from the items and the keyword.
		switchFragment(new CommodityListFragment(items,key));
	}

	private void loadResults() {
		String key = getIntent().getStringExtra("key");
		titleView.setText(key);
		// The callback is built with the same keyword that showResults accepts, and 0 is passed as
		// the first argument.
		ApiClient.getInstance(this).searchGoodsByName(0, key,
				new SearchResultCallback(this,key));
	}
	
	protected void showEmpty(){
		emptyView.findViewById(R.id.pb_loading).setVisibility(View.GONE);
		((TextView)emptyView.findViewById(R.id.tv_status)).setText("没有找到合适的产品");
	}
}
