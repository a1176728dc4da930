/*
 * Takes a search term from a text box whose editor-action listener receives this activity.
 * doSearch rejects empty input with a toast and otherwise passes the text to the result screen.
 * The cancel button closes the screen and the clear button empties the box.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.util.CommonUtils;
import cn.mivemex.lsmall.util.Navigator;

public class SearchActivity extends baseActivity {
	EditText searchInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		searchInput = (EditText) findViewById(R.id.searchbox);
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		findViewById(R.id.canncel_button).setOnClickListener(this);
		findViewById(R.id.clear_inputbox).setOnClickListener(this);
	}

	final void doSearch() {
		// The text is passed untrimmed, so only input that CommonUtils.isEmpty rejects is blocked.
		String name = searchInput.getText().toString();
		if (CommonUtils.isEmpty(name)) {
			showToast("请先输入搜索内容");
		} else
			Navigator.openSearchResult(this, name);
	}

	@Override
	public void onClick(View v) {
		// This override never calls the base class click handling.
		switch (v.getId()) {
		case R.id.canncel_button:
			finish();
			break;
		case R.id.clear_inputbox:
			searchInput.setText("");
		default:
			break;
		}
	}
}
