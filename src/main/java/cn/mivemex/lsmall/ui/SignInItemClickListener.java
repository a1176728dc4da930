/*
 * Opens the commodity detail page for a tapped reward in the sign-in grid. It looks up the
 * SignInfo at the tapped position in rewardAdapter and passes its goodsId to the navigator.
 */
package cn.mivemex.lsmall.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.mivemex.lsmall.bean.SignInfo;
import cn.mivemex.lsmall.util.Navigator;

class SignInItemClickListener implements AdapterView.OnItemClickListener {
    final SignInActivity activity;

    SignInItemClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position indexes rewardAdapter, which was built from signInfos.
        SignInfo item = (SignInfo) activity.rewardAdapter.getItem(position);
        Navigator.openCommodityDetailById(activity, item.goodsId);
    }
}
