/*
 * Routes clicks on a profile-edit fragment's views to one of five static fragment handlers, chosen
 * by the action code fixed at construction and given the stored fragment and the clicked view.
 * Codes 0 to 3 open the password, phone, media and address handlers.
 */
package editprofile;

import android.view.View;

import com.calberio.authentication.ui.profile.edit.EditUserProfileFragment;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int action;
    public final EditUserProfileFragment fragment;

    public EditProfileClickListener(EditUserProfileFragment editUserProfileFragment, int i) {
        action = i;
        fragment = editUserProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                EditUserProfileFragment.openPasswordUpdate(fragment, view);
                break;
            case 1:
                EditUserProfileFragment.openPhoneUpdate(fragment, view);
                break;
            case 2:
                EditUserProfileFragment.openMediaSelector(fragment, view);
                break;
            case 3:
                EditUserProfileFragment.openAddressChange(fragment, view);
                break;
            // Any unmatched code, such as 4 or -1, opens the birth date picker.
            default:
                EditUserProfileFragment.openBirthDatePicker(fragment, view);
                break;
        }
    }
}
