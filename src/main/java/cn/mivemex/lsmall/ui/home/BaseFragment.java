/*
 * Base for the home screen fragments. onCreateView stores whatever the subclass's createView
 * returns in rootView, and onActivityCreated caches the host activity in activity before calling
 * the subclass's initData, so initData can rely on both being set. Subclasses may call initViews
 * to bind the four title bar views and send their clicks to onClick, which does nothing here and
 * is overridden to react. replaceFragment swaps another fragment into a container of the host
 * activity.
 */
package cn.mivemex.lsmall.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.util.ToastUtil;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View rootView;
    public Activity activity;

    public ImageView leftButton;
    public TextView titleView;
    public TextView rightText;
    public ImageView rightButton;


    public abstract View createView(LayoutInflater inflater,
                                    ViewGroup container);

    public abstract void initData(Bundle savedInstanceState);

    /**
     * The transaction goes through the activity's fragment manager, so element must be a container
     * id in the activity's view tree; commit schedules the swap rather than running it at once.
     */
    public void replaceFragment(Fragment fragment, int element) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(element, fragment).commit();
    }

    /**
     * The layout passed in must contain all four ids, since each found view is used straight away;
     * titleView is the only one that gets no click listener.
     */
    protected void initViews(View rootView){
        leftButton = (ImageView) rootView.findViewById(R.id.lb_add_recipe);
        titleView = (TextView) rootView.findViewById(R.id.tv_recipe_kind);
       rightText = (TextView) rootView.findViewById(R.id.rb_add_recipe);
        rightButton = (ImageView) rootView.findViewById(R.id.iv_scan);

        leftButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    protected void setTitleText(String title){
        titleView.setText(title);
    }

    /**
     * activity is only assigned in onActivityCreated, so a toast requested before that point
     * passes a null activity.
     */
    public void showToast(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigned before initData so that subclasses can pass activity to ApiClient and dialogs
        // inside initData.
        activity = getActivity();
        initData(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = createView(inflater, container);
        return rootView;
    }
}
