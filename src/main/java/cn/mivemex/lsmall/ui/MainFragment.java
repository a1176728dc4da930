package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.ui.home.AccountFragment;
import cn.mivemex.lsmall.ui.home.BaseFragment;
import cn.mivemex.lsmall.ui.home.LoginFragment;

/**
 * Fills the account area with an AccountFragment when logged in, otherwise with a LoginFragment.
 */
public class MainFragment extends BaseFragment {
	private AccountFragment fragment;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_main, container, false);
	}

	/**
	 * Does nothing when logged out, or when initData ran while logged out and so left fragment
	 * null. Otherwise the fragment is reattached, or asked to reload the user if already added.
	 */
	public void refresh() {
		if (AppApplication.loggedIn && fragment != null) {
			if (!fragment.isAdded()) {
				replaceFragment(fragment, R.id.account_container);
			} else {
				fragment.reloadUserInfo();
			}
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		if (AppApplication.loggedIn) {
			fragment = new AccountFragment();
			replaceFragment(fragment, R.id.account_container);
		} else {
			replaceFragment(new LoginFragment(false), R.id.account_container);
		}
	}
}
