/*
 * Shows one grid of information items taken from the launching intent, choosing the list and the
 * title by which extra key is present. The "sports" key is checked first, so when both keys are
 * present the sports list wins. When neither key is present, the grid and titles are left as they
 * are.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.InformationAdapter;

import java.util.ArrayList;

public class RecommendMoreActivity extends baseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);
		loadItems();
	}
	
	/**
	 * 初始化控件
	 */
	private void loadItems() {
		initViews();
		GridView grv = (GridView) findViewById(R.id.grv_thin_collect);
		TextView tvTitle = (TextView) findViewById(R.id.tv_new_collect_title);
		// Only the presence of each key is tested; the list is read inside the branch that
		// matches.
		boolean isSport = getIntent().hasExtra("sports");
		boolean isCuisine = getIntent().hasExtra("thinner");
		if(isSport){
			titleView.setText("瘦身运动");
			tvTitle.setText("瘦身运动");
			ArrayList items = getIntent().getParcelableArrayListExtra("sports");
			// The same list goes to the adapter, and both the toolbar title and the in-page title
			// show the same label.
			grv.setAdapter(new InformationAdapter(this,items));
		}else if(isCuisine){
			ArrayList items = getIntent().getParcelableArrayListExtra("thinner");
			titleView.setText("瘦身食谱");
			tvTitle.setText("瘦身食谱");
			grv.setAdapter(new InformationAdapter(this, items));
		}
	}
	
}
