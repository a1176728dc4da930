/*
 * Shows the paged list of expert posts for one category id, which is carried in the fragment
 * arguments. initData connects pull-to-refresh and load-more to loadTalents and asks for the first
 * page. TalentListCallback writes back talents, pageOffset, talentAdapter and isLoading, and the
 * listeners check isLoading before starting a new request.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.ExpertAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.DaRenList;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.RefleshListView;

import java.util.List;

public class TalentListFragment extends BaseFragment implements AdapterView.OnItemClickListener
{

	View emptyView;
	RefleshListView talentListView;
	ExpertAdapter talentAdapter;
	List talents;
	/**
	 * Set before each request and cleared by TalentListCallback; the refresh and load-more
	 * listeners skip their request while it is true.
	 */
	boolean isLoading = false;
	/**
	 * The offset sent with the next request, advanced by 10 for each non-empty page.
	 */
	int pageOffset = 0;
	private String categoryId;

	/**
	 * For the system, which rebuilds a fragment through its empty constructor; the category comes
	 * back with the arguments.
	 */
	public TalentListFragment()
	{
	}

	/**
	 * Stores the id in the arguments so it survives when the system rebuilds the fragment through
	 * the empty constructor.
	 */
	public TalentListFragment(String typeId)
	{
		setArguments(new Bundle());
		getArguments().putString("typeId", typeId);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container)
	{
		categoryId = getArguments().getString("typeId");
		View rootView = inflater.inflate(R.layout.talent_list, container, false);
		talentListView = (RefleshListView) rootView.findViewById(R.id.talent_list);
		emptyView = rootView.findViewById(R.id.empty_ll);
		return rootView;
	}

	protected void loadTalents()
	{
		isLoading = true;
		TalentListCallback callback = new TalentListCallback(this);
		ApiClient.getInstance(activity).getShareList(pageOffset, categoryId, callback);
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
                
		talentListView.setRefleshHeadVisibility();
                talentListView.setOnRefreshListener(new TalentRefreshListener(this));
                talentListView.setOnLoadMoreListener(new TalentLoadMoreListener(this));
		talentListView.setOnItemClickListener(this);
		loadTalents();
	}

	/**
	 * Hides the progress spinner inside the empty view and shows a no-data message in its place;
	 * the empty view itself stays visible.
	 */
	protected void showEmptyState()
	{
		emptyView.findViewById(R.id.empty_progress).setVisibility(View.GONE);
		final TextView msgText = (TextView) emptyView.findViewById(R.id.empty_text);
		msgText.setText("暂无数据");
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// The position is shifted down by one because the list places one row ahead of the data,
		// so the first data row at position 1 maps to adapter item 0.
		DaRenList item = (DaRenList) talentAdapter.getItem(position - 1);
		Navigator.openDaRenDetail(activity, item);
	}

}
