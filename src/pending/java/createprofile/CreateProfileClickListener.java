/*
 * Routes clicks from a profile-creation fragment's views to its static handlers, chosen by the
 * action code fixed at construction, passing the stored fragment and the clicked view.
 */
package createprofile;

import android.view.View;

import com.calberio.authentication.ui.register.profile.CreateProfileFragment;

public final class CreateProfileClickListener implements View.OnClickListener {
    public final int action;
    public final CreateProfileFragment fragment;

    public CreateProfileClickListener(CreateProfileFragment createProfileFragment, int i) {
        action = i;
        fragment = createProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CreateProfileFragment.onCguClicked(fragment, view);
                break;
            case 1:
                CreateProfileFragment.onPrivacyClicked(fragment, view);
                break;
            // Every code other than 0 or 1 opens the birthdate handler, so action 2 and action -1
            // both land here.
            default:
                CreateProfileFragment.onBirthdateClicked(fragment, view);
                break;
        }
    }
}
