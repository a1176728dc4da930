/*
 * Base activity for the app's screens: onCreate registers it with AppManager and onDestroy removes
 * it, while initViews wires a shared top bar of back, title and right-hand buttons to this class's
 * onClick.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.AppManager;
import cn.mivemex.lsmall.util.ToastUtil;

public class baseActivity extends FragmentActivity implements View.OnClickListener {

	public ImageView backButton;
	public TextView titleView;
	public TextView rightButton;
	public ImageView rightImage;

	/**
	 * 切换fragment
	 */
	public void switchFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
	}

	protected void setTitleText(String text) {
		titleView.setText(text);
	}
	
	public void showToast(String msg) {
		ToastUtil.showToast(baseActivity.this, msg);
	}

	/**
	 * Call after the layout is set; a layout lacking any of the four top bar ids fails here.
	 */
	protected void initViews() {
		backButton = (ImageView) findViewById(R.id.top_back_btn);
		titleView = (TextView) findViewById(R.id.top_title_view);
		rightButton = (TextView) findViewById(R.id.top_right_btn);// 右侧的TextBtn
		rightImage = (ImageView) findViewById(R.id.top_right_image_btn);// 右侧的Btn

		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		rightImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled, and the right-hand buttons do nothing unless a subclass
		// overrides this.
		switch (v.getId()) {
		case R.id.top_back_btn:
			AppManager.getInstance().finishActivity();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before content is added, so subclasses call super.onCreate
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
