/*
 * On pull-to-refresh, calls loadTalents with the current pageOffset unless isLoading shows that a
 * request is already running.
 */
package cn.mivemex.lsmall.ui.home;

import cn.mivemex.lsmall.view.RefreshListener;

class TalentRefreshListener
implements RefreshListener
{

	@Override
	public void onRefresh()
	{
		if (!(talentListFragment.isLoading))
			talentListFragment.loadTalents();
	}

	TalentRefreshListener(TalentListFragment talentListFragment)
	{
		this.talentListFragment = talentListFragment;
	}

	final TalentListFragment talentListFragment;
}
