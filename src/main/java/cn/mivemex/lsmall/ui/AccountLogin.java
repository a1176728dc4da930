/*
 * Hosts the login screen by putting a LoginFragment, built with true, into account_login_container
 * when the activity is created.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.ui.home.LoginFragment;

public class AccountLogin extends baseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_login);

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.account_login_container,
						new LoginFragment(true)).commit();

	}

}
