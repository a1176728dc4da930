package cn.mivemex.lsmall.view;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Tab content for TabSwitcher: an empty 0x0 view, since the tab's fragment goes into the
 * switcher's own container.
 */
class DummyTabFactory implements TabHost.TabContentFactory {
	private final Context context;

	DummyTabFactory(Context context) {
		this.context = context;
	}

	@Override
	public View createTabContent(String tag) {
		View v = new View(context);
		v.setMinimumWidth(0);
		v.setMinimumHeight(0);
		return v;
	}
}
