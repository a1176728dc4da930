/*
 * Opens a pager over a list of information items passed in the launching intent, starting at the
 * page given by the "position" extra. The screen title is set to that starting item's title.
 * readIntentExtras must run before setupPager, because setupPager indexes infos with position. A
 * missing position defaults to 0.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.bean.Information;

import java.util.ArrayList;

public class RecommendDetailActivity extends baseActivity {
	private int position;
	ArrayList infos;
	
	private void readIntentExtras(){
		infos = getIntent().getParcelableArrayListExtra("infos");
		position = getIntent().getIntExtra("position", 0);
	}
	
	private void setupPager(){
		ViewPager pager = (ViewPager)findViewById(R.id.viewpager);
		pager.setAdapter(new DetailPagerAdapter(this, getSupportFragmentManager()));
		pager.setOnPageChangeListener(new DetailPageChangeListener(this));
		// The starting page's title is set directly below and is not left to the page-change
		// listener.
		pager.setCurrentItem(position);
		titleView.setText(((Information)infos.get(position)).getTitle());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rec_detail);
		initViews();
		readIntentExtras();
		setupPager();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
