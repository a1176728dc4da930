/*
 * Shows a pull-to-refresh list of goods in one of two modes, fixed by the constructor. In category
 * mode the list pages by offset through getGoodsByTypeId and CategoryPageCallback. In search mode
 * it starts from a preloaded list and re-queries by keyword through SearchPageCallback, with a
 * growing pageSize. Refresh and load-more both go to the same request for the current mode, and
 * item taps open the tapped goods.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.GoodsAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.view.RefleshListView;

import java.util.List;

public class CommodityListFragment extends BaseFragment {

    RefleshListView listView;
    int pageSize = 10;
    /**
     * Next offset for category paging. CategoryPageCallback adds 10 after each non-empty page, so
     * requests go 0, 10, 20.
     */
    int offset = 0;
    GoodsAdapter adapter;
    private int sort;
    private int typeId;
    /**
     * Chosen by the constructor. The no-argument constructor leaves it false, with typeId and sort
     * at 0.
     */
    boolean searching;
    private List preloadedList;
    String keyword;

    public CommodityListFragment() {
    }

    public CommodityListFragment(int sort, int typeId) {
        this.sort = sort;
        this.typeId = typeId;
        searching = false;
    }

    public CommodityListFragment(List preloadedList, String keyword) {
        searching = true;
        this.preloadedList = preloadedList;
        this.keyword = keyword;
    }

    /**
     * Creates a fresh adapter over the list and sets it on listView, replacing any earlier one.
     */
    void setupAdapter(List list) {
        adapter = new GoodsAdapter(list, activity);
        listView.setAdapter(adapter);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_commodity_listview, container, false);
        listView = (RefleshListView) view.findViewById(R.id.product_list);
        listView.setRefleshHeadVisibility();
        listView.setOnRefreshListener(new CommodityListRefreshListener(this));
        listView.setOnLoadMoreListener(new CommodityListLoadMoreListener(this));
        listView.setOnItemClickListener(new ListItemClickListener(this));
        return view;
    }

    public void loadFirstPage() {
        ApiClient.getInstance(activity).getGoodsByTypeId(offset, typeId, sort,
                new CategoryPageCallback(this));
    }

    /**
     * A preloaded list is shown at once with the spinners stopped; otherwise the first category
     * page is requested.
     */
    @Override
    public void initData(Bundle bundle) {
        if (preloadedList != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
            setupAdapter(preloadedList);
        } else {
            loadFirstPage();
        }
    }

    /**
     * Asks for pageSize results. SearchPageCallback grows pageSize by 10 per non-empty reply, so
     * requests go 10, 20, 30.
     */
    public void search(String keyword) {
        ApiClient.getInstance(activity).searchGoodsByName(pageSize, keyword,
                new SearchPageCallback(this));
    }
}
