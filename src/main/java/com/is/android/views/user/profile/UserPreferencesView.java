/*
 * Groups three preference rows (smoking, SMS and email) and an edit icon, all inflated from one
 * layout, to show a user's preferences. setPreferences fills the rows from a User. The
 * is...Checked getters read each row's switch directly by its id. setEditable and
 * setEditPreferenceVisibility pass display choices down to the rows and the icon.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.calberio.instantbase.model.user.RideSharing;
import com.calberio.instantbase.model.user.User;
import com.is.android.Contents;
import com.is.android.R;

@Deprecated
public class UserPreferencesView extends RelativeLayout {

    private ImageView ivPreferencesEdit;
    private UserPreferencesSwitchView mSmokeUserPreferenceSwitchView;
    private UserPreferencesSwitchView mSMSUserPreferenceSwitchView;
    private UserPreferencesSwitchView mEmailUserPreferenceSwitchView;

    public UserPreferencesView(Context context) {
        super(context);
        init(context);
    }

    public UserPreferencesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserPreferencesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        inflate(context, R.layout.user_preferences_view, this);

        mSmokeUserPreferenceSwitchView = (UserPreferencesSwitchView)this.findViewById(R.id.user_preference_smoking);
        mSMSUserPreferenceSwitchView = (UserPreferencesSwitchView)this.findViewById(R.id.user_preference_sms);
        mEmailUserPreferenceSwitchView = (UserPreferencesSwitchView)this.findViewById(R.id.user_preference_email);
        ivPreferencesEdit = (ImageView) findViewById(R.id.iv_preferences_edit);
    }

    public ImageView getPreferencesEdit() {
        return ivPreferencesEdit;
    }

    /**
     * Reads the switch_preference child inside the email row rather than the row's stored state,
     * so it reflects what is on screen. The SMS and smoke getters below work the same way.
     */
    public Boolean isEmailChecked() {
        return ((SwitchCompat) mEmailUserPreferenceSwitchView.findViewById(R.id.switch_preference)).isChecked();
    }

    public Boolean isSMSChecked() {
        return ((SwitchCompat) mSMSUserPreferenceSwitchView.findViewById(R.id.switch_preference)).isChecked();
    }

    public Boolean isSmokeChecked() {
        return ((SwitchCompat) mSmokeUserPreferenceSwitchView.findViewById(R.id.switch_preference)).isChecked();
    }

    public void setEditPreferenceVisibility(boolean visibility) {
        ivPreferencesEdit.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * The same value goes to all three rows; null gets unboxed inside each row's setEditable.
     */
    public void setEditable(Boolean editable) {
        mSmokeUserPreferenceSwitchView.setEditable(editable);
        mSMSUserPreferenceSwitchView.setEditable(editable);
        mEmailUserPreferenceSwitchView.setEditable(editable);
    }

    /**
     * Nothing changes when the user has no preferences. The smoking row is always filled. SMS and
     * email come from the ride-sharing settings only for the signed-in user; for anyone else those
     * two rows are hidden with GONE, and nothing in this method shows them again.
     */
    public void setPreferences(User user) {
        if (user.getPreferences() != null) {

            boolean isCurrentUser = Contents.get().getUserManager().isCurrentUser(user);
            mSmokeUserPreferenceSwitchView.setState(user.getPreferences().getAcceptSmokers());
            if (isCurrentUser) {
                RideSharing rideSharing= user.getPreferences().getRideSharing();
                mSMSUserPreferenceSwitchView.setState(rideSharing.getSmsNotification());
                mEmailUserPreferenceSwitchView.setState(rideSharing.getEmailNotification());
            } else {
                mSMSUserPreferenceSwitchView.setVisibility(View.GONE);
                mEmailUserPreferenceSwitchView.setVisibility(View.GONE);
            }
        }
    }
}
