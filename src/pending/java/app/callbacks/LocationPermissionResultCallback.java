/*
 * Forwards an ActivityResult to one of two RegisterLocationPermission settings-location handlers,
 * chosen by mode, and passes the stored permission instance along with it.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.calberio.core.util.location.RegisterLocationPermission;

public final class LocationPermissionResultCallback implements ActivityResultCallback {

    // Selects which handler the result is forwarded to.
    public final int mode;
    public final RegisterLocationPermission permission;

    public LocationPermissionResultCallback(RegisterLocationPermission permission, int mode) {
        this.mode = mode;
        this.permission = permission;
    }

    @Override
    public final void onActivityResult(Object output) {
        // Mode 0 calls onSettingsLocationResultReceived and every other value calls
        // onSettingsLocationResult. Both cast the output to ActivityResult, which throws if the
        // launcher delivers a different type.
        switch (mode) {
            case 0: {
                RegisterLocationPermission.DefaultImpls.onSettingsLocationResultReceived(
                        permission,
                        (ActivityResult) output);
                break;
            }

            default: {
                RegisterLocationPermission.DefaultImpls.onSettingsLocationResult(
                        permission,
                        (ActivityResult) output);
            }
        }
    }
}
