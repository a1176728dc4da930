/*
 * Builds the category tab screen. initData sends two requests: categories, which
 * CategoryListCallback passes to setupViewPager, and bottom links, handled by BottomListCallback.
 * setupViewPager wires the scroll indicator to the pager through CategoryPagerAdapter and only
 * then makes both visible. The search button and icon both open the search screen.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.Bottom;
import cn.mivemex.lsmall.util.Navigator;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.List;

/**
 * 分类
 */
public class TabFragment extends BaseFragment {
    private ViewPager viewPager;
    private IndicatorViewPager indicatorPager;
    private ScrollIndicatorView indicatorView;
    LayoutInflater inflater;

    /**
     * Reads indices 0 to 3 without a size check, so list must hold at least four Bottom items or
     * get throws IndexOutOfBoundsException. Each text view gets the item's goods name and its own
     * click listener.
     */
    void showBottomLinks(List list) {
        TextView bottomItem1 = (TextView) rootView.findViewById(R.id.bottom_t1);
        Bottom bottom = (Bottom) list.get(0);
        bottomItem1.setText(bottom.getGoodsName());
        bottomItem1.setOnClickListener(new BottomItemClickListener(this, bottom));

        TextView bottomItem2 = (TextView) rootView.findViewById(R.id.bottom_t2);
        bottom = (Bottom) list.get(1);
        bottomItem2.setText(bottom.getGoodsName());
        bottomItem2.setOnClickListener(new BottomItemClickListener(this, bottom));

        TextView bottomItem3 = (TextView) rootView.findViewById(R.id.bottom_t3);
        bottom = (Bottom) list.get(2);
        bottomItem3.setText(bottom.getGoodsName());
        bottomItem3.setOnClickListener(new BottomItemClickListener(this, bottom));

        TextView bottomItem4 = (TextView) rootView.findViewById(R.id.bottom_t4);
        bottom = (Bottom) list.get(3);
        bottomItem4.setText(bottom.getGoodsName());
        bottomItem4.setOnClickListener(new BottomItemClickListener(this, bottom));

    }

    /**
     * The offscreen limit equals the number of categories, so the pager keeps every category page
     * alive once created. The indicator and the pager become visible only after the adapter is
     * set.
     */
    void setupViewPager(List list) {
        viewPager.setOffscreenPageLimit(list.size());
        indicatorPager = new IndicatorViewPager(indicatorView, viewPager);
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        indicatorPager.setAdapter(new CategoryPagerAdapter(this, supportFragmentManager, list));
        viewPager.setVisibility(View.VISIBLE);
        indicatorView.setVisibility(View.VISIBLE);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        view.findViewById(R.id.btnSearch).setOnClickListener(this);
        view.findViewById(R.id.imgSearch).setOnClickListener(this);
        viewPager = (ViewPager) view.findViewById(R.id.tabPager);
        indicatorView = (ScrollIndicatorView) view.findViewById(R.id.tabIndicator);
        // The slide bar is drawn in tab_top_text_2, 5 units thick.
        int selectedColor = getResources().getColor(R.color.tab_top_text_2);
        indicatorView.setScrollBar(new ColorBar(view.getContext(), selectedColor, 5));
        int normalColor = view.getResources().getColor(R.color.tab_top_text_2);
        int selectedColor1 = view.getResources().getColor(R.color.tab_top_text_1);
        // Tab text fades from tab_top_text_2 when unselected to tab_top_text_1 when selected.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(normalColor, selectedColor1));
        this.inflater = inflater;
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ApiClient.getInstance(activity).getGoodsTypes(new CategoryListCallback(this));
        ApiClient.getInstance(activity).getBottomList(new BottomListCallback(this));
    }

    @Override
	public void onClick(View v) {
        switch (v.getId()) {

            // The search button and the search icon share one action.
            case R.id.btnSearch:
            case R.id.imgSearch:
                Navigator.openSearch(getActivity());
                break;

        }
    }

}
