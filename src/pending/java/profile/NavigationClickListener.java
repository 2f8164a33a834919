/*
 * Click listener holding a NavigationFragment that routes each click by kind to static handlers of
 * two profile fragments. Kinds 0, 1 and 2 go to UserBankingFragment's primary, secondary and
 * tertiary handlers. Any other kind goes to UserDocumentFragment's primary handler.
 */
package profile;

import android.view.View;

import com.calberio.authentication.ui.profile.display.UserBankingFragment;
import com.calberio.authentication.ui.profile.display.UserDocumentFragment;
import com.ncapdevi.fragnav.NavigationFragment;

public final class NavigationClickListener implements View.OnClickListener {
        public final int kind;
        /**
         * Stored as NavigationFragment and cast per case, so kinds 0 to 2 need a
         * UserBankingFragment and other kinds a UserDocumentFragment, or the click throws
         * ClassCastException.
         */
        public final NavigationFragment fragment;

        public NavigationClickListener(NavigationFragment frag, int kind) {
            this.kind = kind;
            this.fragment = frag;
        }

        @Override
        public final void onClick(View caller_view) {
            switch (this.kind) {
                case 0:
                    UserBankingFragment.onPrimaryClick((UserBankingFragment) fragment, caller_view);
                    return;
                case 1:
                    UserBankingFragment.onSecondaryClick((UserBankingFragment) fragment, caller_view);
                    return;
                case 2:
                    UserBankingFragment.onTertiaryClick((UserBankingFragment) fragment, caller_view);
                    return;
                default:
                    UserDocumentFragment.onPrimaryClick((UserDocumentFragment) fragment, caller_view);
            }
        }
    }
