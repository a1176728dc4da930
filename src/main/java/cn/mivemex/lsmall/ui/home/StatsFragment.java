/*
 * Hosts a CartFragment in its fl_content container. initData creates it and swaps it in, and
 * refresh forwards to its reload.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mivemex.lsmall.R;

public class StatsFragment extends BaseFragment {

    private CartFragment contentFragment;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View mainView = inflater.inflate(R.layout.fragment_stats,
                container, false);
        return mainView;
    }

    /**
     * Must be called after initData, since that is the only place contentFragment is assigned.
     */
    public void refresh() {
        contentFragment.reload();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        contentFragment = new CartFragment();
        replaceFragment(contentFragment, R.id.fl_content);

    }


}
