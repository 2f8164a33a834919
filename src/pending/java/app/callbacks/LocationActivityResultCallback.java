/*
 * Routes an ActivityResult to the RegisterLocationPermission settings-result handler for either an
 * activity host or a fragment host, chosen by mode. The host is held untyped and cast only when
 * the result arrives. Mode and host type must agree at construction, or a ClassCastException is
 * thrown at that point.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.calberio.core.util.location.RegisterLocationPermission;
import com.ncapdevi.fragnav.NavigationFragment;

public final class LocationActivityResultCallback implements ActivityResultCallback {

    // 0: host is a FragmentActivity, otherwise a NavigationFragment.
    public final int mode;
    public final Object host;
    public final RegisterLocationPermission permission;

    public LocationActivityResultCallback(Object host, RegisterLocationPermission permission, int mode) {
        this.mode = mode;
        this.host = host;
        this.permission = permission;
    }

    @Override
    public final void onActivityResult(Object output) {
        // Any mode other than 0, not just 1, takes the fragment branch and casts the host to
        // NavigationFragment.
        switch (mode) {
            case 0: {
                RegisterLocationPermission.DefaultImpls.onActivitySettingsPermissionResult(
                        (FragmentActivity) host,
                        permission,
                        (ActivityResult) output);
                break;
            }

            default: {
                RegisterLocationPermission.DefaultImpls.onFragmentSettingsPermissionResult(
                        (NavigationFragment) host,
                        permission,
                        (ActivityResult) output);
            }
        }
    }
}
