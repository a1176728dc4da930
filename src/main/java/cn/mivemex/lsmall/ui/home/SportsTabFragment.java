/*
 * Runs the sports screen's tab bar. The six tab layouts share this fragment as their click
 * listener, and the one marked selected is tracked in selectedTab. A click clears the old
 * selection and marks the clicked tab. It then sets the host SportsActivity's title, right-hand
 * image and right-hand button, and asks the activity to show the page named by a string key.
 * initData fills the header with the current user's name and avatar.
 */
package cn.mivemex.lsmall.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.ui.SportsActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SportsTabFragment extends BaseFragment {
    private LinearLayout tabAnalysis;
    private LinearLayout tabHistory;
    private LinearLayout tabInput;
    private LinearLayout tabStepCount;
    private LinearLayout tabTarget;
    private LinearLayout tabPersonal;
    /**
     * Set in onAttach, which runs before createView, so onClick can use it.
     */
    private SportsActivity sportsActivity;
    /**
     * The tab currently marked selected; onClick unselects it before marking the next one.
     */
    private View selectedTab;
    /**
     * The fragment's own header title, separate from the activity's titleView that onClick
     * changes.
     */
    private TextView titleText;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_tab_sports, container, false);
        tabPersonal = (LinearLayout) view.findViewById(R.id.tab_sports_personal);
        tabAnalysis = (LinearLayout) view.findViewById(R.id.tab_sport_analysis);
        tabHistory = (LinearLayout) view.findViewById(R.id.tab_sport_history);
        tabInput = (LinearLayout) view.findViewById(R.id.tab_sport_input);
        tabStepCount = (LinearLayout) view.findViewById(R.id.tab_sport_step_count);
        tabTarget = (LinearLayout) view.findViewById(R.id.tab_sport_target);
        titleText = (TextView) view.findViewById(R.id.tvTitle);
        // The step-count tab is selected first; selectedTab must start non-null because onClick
        // unselects it before anything else.
        tabStepCount.setSelected(true);
        selectedTab = tabStepCount;

        // All six tabs route to onClick, which tells them apart by view id.
        tabAnalysis.setOnClickListener(this);
        tabHistory.setOnClickListener(this);
        tabInput.setOnClickListener(this);
        tabStepCount.setOnClickListener(this);
        tabTarget.setOnClickListener(this);
        tabPersonal.setOnClickListener(this);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title prefers the nickname, then the user name; with no user, or both names empty,
        // the layout's own title text stays.
        if (AppApplication.currentUser != null&&!TextUtils.isEmpty((AppApplication.currentUser.nickname))) {
            titleText.setText(AppApplication.currentUser.nickname);
        }else  if(AppApplication.currentUser != null &&!TextUtils.isEmpty(AppApplication.currentUser.userName)){
            titleText.setText(AppApplication.currentUser.userName);
        }

        DisplayImageOptions options;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.bg_user_def)
                .showImageForEmptyUri(R.drawable.bg_user_def)
                .showImageOnFail(R.drawable.bg_user_def)
                .build();
        // No user, an empty avatar URL, a failed load or a load still in progress all show the
        // default drawable.
        ImageLoader.getInstance().displayImage(AppApplication.currentUser == null ? null : AppApplication.currentUser.icon,
                (ImageView) rootView.findViewById(R.id.iv_sports_avatar), options);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a SportsActivity, or this cast throws ClassCastException.
        sportsActivity = (SportsActivity) activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared first, so only the clicked tab ends up selected.
        selectedTab.setSelected(false);
        switch (v.getId()) {
            // Hides the right image and shows the right button labelled 编辑, which
            // PersonalInfoFragment.fillWeight wires as its edit/done toggle.
            case R.id.tab_sports_personal:
                tabPersonal.setSelected(true);
                selectedTab = tabPersonal;
                sportsActivity.titleView.setText("我的信息");
                sportsActivity.rightImage.setVisibility(View.GONE);
                sportsActivity.rightButton.setVisibility(View.VISIBLE);
                sportsActivity.rightButton.setText("编辑");
                sportsActivity.switchTab("sports_personal");

                break;
            // Only the title changes; the right image and button stay as the previous tab left
            // them.
            case R.id.tab_sport_analysis:
                tabAnalysis.setSelected(true);
                selectedTab = tabAnalysis;
                sportsActivity.titleView.setText("分析");
                sportsActivity.switchTab("sports_analysis");
                break;
            // Shows the add image; the right button keeps whatever visibility the previous tab
            // gave it.
            case R.id.tab_sport_history:
                tabHistory.setSelected(true);
                selectedTab = tabHistory;
                sportsActivity.titleView.setText("历史记录");
                sportsActivity.rightImage.setVisibility(View.VISIBLE);
                sportsActivity.rightImage.setImageResource(R.drawable.btn_add);
                sportsActivity.switchTab("sports_history");
                break;
            // This tab, like the step-count and target tabs, hides both the right image and the
            // right button.
            case R.id.tab_sport_input:
                tabInput.setSelected(true);
                selectedTab = tabInput;
                sportsActivity.titleView.setText("录入");
                sportsActivity.switchTab("sports_into");
                sportsActivity.rightImage.setVisibility(View.GONE);
                sportsActivity.rightButton.setVisibility(View.GONE);
                break;
            case R.id.tab_sport_step_count:
                tabStepCount.setSelected(true);
                selectedTab = tabStepCount;
                sportsActivity.titleView.setText("爱瘦GPS计步");
                sportsActivity.switchTab("sports_step_count");
                sportsActivity.rightImage.setVisibility(View.GONE);
                sportsActivity.rightButton.setVisibility(View.GONE);
                break;
            case R.id.tab_sport_target:
                tabTarget.setSelected(true);
                selectedTab = tabTarget;
                sportsActivity.titleView.setText("目标");
                sportsActivity.switchTab("sports_target");
                sportsActivity.rightImage.setVisibility(View.GONE);
                sportsActivity.rightButton.setVisibility(View.GONE);
                break;
        }
    }
}
