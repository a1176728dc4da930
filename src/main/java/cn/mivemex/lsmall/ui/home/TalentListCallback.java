/*
 * Handles one page of expert posts for TalentListFragment. Before reading the response, it stops
 * the refresh and load-more indicators and clears isLoading so another request can start. An empty
 * body or an empty page shows the empty state when there is no adapter yet, and a toast once an
 * adapter exists. A non-empty page advances pageOffset and either creates the ExpertAdapter or
 * appends the rows to it.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;
import android.view.View;

import cn.mivemex.lsmall.adapter.ExpertAdapter;
import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.DaRenList;

import org.json.JSONException;
import org.json.JSONObject;

class TalentListCallback
implements ApiCallBack
{

	@Override
	public void onFinish(String result)
	{
		talentListFragment.talentListView.stopRefresh();
		talentListFragment.talentListView.stopLoadMore();
		talentListFragment.isLoading = false;

		if (TextUtils.isEmpty(result))
		{
			if (talentListFragment.talentAdapter == null)
				talentListFragment.showEmptyState();
			else
				talentListFragment.showToast("获取信息失败");
		}
		else
		{
			try
			{
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") == 1)
				{
					talentListFragment.talents = DaRenList.parseList(obj);

					if (talentListFragment.talents.size() < 1)
					{
						if (talentListFragment.talentAdapter == null)
							talentListFragment.showEmptyState();
						else
							talentListFragment.showToast("暂无数据");
					}
					else
					{
						// The offset moves by 10 no matter how many rows came back, so after two
						// non-empty pages the next request starts from offset 20.
						talentListFragment.pageOffset += 10;
						if (talentListFragment.talentAdapter == null)
						{
							// Hides the empty view once the first rows arrive.
							talentListFragment.emptyView.setVisibility(View.GONE);
							talentListFragment.talentAdapter = new ExpertAdapter(talentListFragment.talents, talentListFragment.activity);
							talentListFragment.talentListView.setAdapter(talentListFragment.talentAdapter);
						}
						else
						{
							talentListFragment.talentAdapter.addItems(talentListFragment.talents);
						}
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		
	}

	TalentListCallback(TalentListFragment f)
	{
		talentListFragment = f;
	}

	final TalentListFragment talentListFragment;
}
