/*
 * Click listener that lets one class serve three buttons of an AuthenticationMainFragment. Kinds
 * 0, 1 and any other value send the fragment and clicked view to its primary, secondary and
 * tertiary static handlers.
 */
package authentication;

import android.view.View;

import com.calberio.authentication.ui.main.AuthenticationMainFragment;

public final class AuthenticationMainClickListener implements View.OnClickListener {
        public final int kind;
        public final AuthenticationMainFragment fragment;

        public AuthenticationMainClickListener(AuthenticationMainFragment authenticationMainFragment, int kind) {
            this.kind = kind;
            this.fragment = authenticationMainFragment;
        }

        @Override
        public final void onClick(View caller_view) {
            switch (this.kind) {
                case 0:
                    AuthenticationMainFragment.onPrimaryClick(fragment, caller_view);
                    return;
                case 1:
                    AuthenticationMainFragment.onSecondaryClick(fragment, caller_view);
                    return;
                // Every kind other than 0 and 1, such as 2 or -1, reaches the tertiary handler.
                default:
                    AuthenticationMainFragment.onTertiaryClick(fragment, caller_view);
            }
        }
    }
