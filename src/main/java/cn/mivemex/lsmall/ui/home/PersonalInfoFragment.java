/*
 * Shows the signed-in user's profile and latest weight, read-only until the user chooses to edit.
 * initData requests the last weight record, and PersonalInfoCallback parses the reply and calls
 * fillWeight. fillWeight hides the loading layout, loads the avatar, fills the weight and name,
 * locks the fields and turns the activity's right button into an edit/done toggle.
 * EditToggleClickListener then calls unlockFields and lockFields as that button's label flips.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.UserInfo;
import cn.mivemex.lsmall.bean.UserWeight;
import cn.mivemex.lsmall.ui.SportsActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PersonalInfoFragment extends BaseFragment {
    private EditText weightInput;
    private EditText ageInput;
    private EditText heightInput;
    private ImageView avatarView;
    private RadioGroup genderGroup;
    private EditText nameInput;
    /**
     * The loading layout (ll_fragment_contents), hidden once data arrives.
     */
    private LinearLayout container;

    /**
     * Requires AppApplication.currentUser to be set, because its icon and nickname are read
     * directly. A null weight leaves the weight field's text unchanged, and height, age and gender
     * are not filled here.
     */
    void fillWeight(UserWeight weight) {
        container.setVisibility(View.GONE);
        UserInfo user = AppApplication.currentUser;
        DisplayImageOptions options;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.bg_user_def)
                .showImageForEmptyUri(R.drawable.bg_user_def)
                .showImageOnFail(R.drawable.bg_user_def)
                .build();
        // The default drawable shows while loading, for an empty URL and on failure; the image is
        // cached in memory and on disk.
        ImageLoader.getInstance().displayImage(user.icon, avatarView, options);
        if (weight != null) {
            weightInput.setText(weight.getWeight() + "");
        }
        nameInput.setText(user.nickname);
        // Locked before the toggle is wired, so the fields start read-only, matching the 编辑 label
        // that SportsTabFragment gives the button.
        lockFields();
        // The host must be a SportsActivity, or this cast throws.
        TextView saveButton = ((SportsActivity) activity).rightButton;
        saveButton.setOnClickListener(new EditToggleClickListener(this, saveButton));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        // this. is needed because the container parameter shadows the field of the same name.
        this.container = (LinearLayout) view.findViewById(R.id.ll_fragment_contents);
        this.heightInput = (EditText) view.findViewById(R.id.et_weight_height);
        this.ageInput = (EditText) view.findViewById(R.id.et_weight_age);
        this.weightInput = (EditText) view.findViewById(R.id.et_weight_input);
        this.nameInput = (EditText) view.findViewById(R.id.et_weight_name);
        this.avatarView = (ImageView) view.findViewById(R.id.iv_weight_avatar);
        this.genderGroup = (RadioGroup) view.findViewById(R.id.rg_header_gender);

        return view;
    }

    /**
     * Making the fields non-focusable stops them from being typed into, and the gender group is
     * disabled.
     */
    public void lockFields() {
        heightInput.setFocusable(false);
        heightInput.setFocusableInTouchMode(false);
        ageInput.setFocusable(false);
        ageInput.setFocusableInTouchMode(false);
        weightInput.setFocusable(false);
        weightInput.setFocusable(false);
        nameInput.setFocusable(false);
        nameInput.setFocusableInTouchMode(false);
        avatarView.setFocusable(false);
        avatarView.setFocusableInTouchMode(false);
        genderGroup.setEnabled(false);
    }

    /**
     * The fields are filled later, by PersonalInfoCallback, when the last weight arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Fields are filled only when this request answers; until then the loading layout shows.
        final PersonalInfoCallback callback = new PersonalInfoCallback(this);
        ApiClient.getInstance(activity).getLastWeight(callback);
    }

    /**
     * Each requestFocus moves focus on, so it ends on the avatar view, the last one made
     * focusable.
     */
    public void unlockFields() {
        heightInput.setFocusable(true);
        heightInput.setFocusableInTouchMode(true);
        heightInput.requestFocus();
        ageInput.setFocusable(true);
        ageInput.setFocusableInTouchMode(true);
        ageInput.requestFocus();
        weightInput.setFocusable(true);
        weightInput.setFocusableInTouchMode(true);
        weightInput.requestFocus();
        nameInput.setFocusable(true);
        nameInput.setFocusableInTouchMode(true);
        nameInput.requestFocus();
        avatarView.setFocusable(true);
        avatarView.setFocusableInTouchMode(true);
        avatarView.requestFocus();
        genderGroup.setEnabled(true);
    }
}
