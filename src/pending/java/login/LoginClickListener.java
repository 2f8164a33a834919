/*
 * Click listener for a LoginFragment that passes the fragment and clicked view to onPrimaryClick
 * for kind 0 and to onSecondaryClick for every other kind.
 */
package login;

import android.view.View;

import com.calberio.authentication.ui.login.LoginFragment;

public final class LoginClickListener implements View.OnClickListener {
	public final int kind;
	public final LoginFragment fragment;

	public LoginClickListener(LoginFragment loginFragment, int kind) {
		this.kind = kind;
		this.fragment = loginFragment;
	}

	@Override
	public final void onClick(View caller_view) {
		switch (this.kind) {
			case 0:
				LoginFragment.onPrimaryClick(fragment, caller_view);
				return;
			default:
				LoginFragment.onSecondaryClick(fragment, caller_view);
		}
	}
}
