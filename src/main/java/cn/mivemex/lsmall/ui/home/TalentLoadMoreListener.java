/*
 * Requests the next page when the list asks for more, unless isLoading shows that a request is
 * already running.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.OnLoadMoreListener;

class TalentLoadMoreListener implements OnLoadMoreListener
{

	@Override
	public void onLoadMore()
	{
		if (!(talentListFragment.isLoading))
			talentListFragment.loadTalents();
	}

	TalentLoadMoreListener(TalentListFragment f)
	{
		talentListFragment = f;
	}

	final TalentListFragment talentListFragment;
}
