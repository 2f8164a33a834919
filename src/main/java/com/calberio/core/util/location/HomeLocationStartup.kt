package com.calberio.core.util.location

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.delay

object HomeLocationStartup {


    /**
     * Once [fragment] is resumed, waits one second and then checks the location permission
     * without showing a rationale, using [permissionResultLauncher] to request it.
     */
    fun requestOnceLocationPermission(
        fragment: NavigationFragment,
        permissionResultLauncher: ActivityResultLauncher<Array<String>>,
        settingsResultLauncher: ActivityResultLauncher<Intent>? = null
    ) {
        // The block starts only while the fragment is resumed and suspends if it leaves that
        // state, so the delay and the request run in the foreground.
        fragment.lifecycleScope.launchWhenResumed {
            // Waits one second after resume before asking for the location permission.
            delay(1000)
            // With no attached activity nothing is requested; the result lambda is empty, so the
            // outcome is ignored here.
            fragment.activity?.checkLocationPermission(
                RequestLocation(
                    resultLauncher = permissionResultLauncher,
                    settingsLauncher = settingsResultLauncher,
                    behaviour = PermissionBehavior.DO_NOT_SHOW_RATIONALE
                )
            ) {

            }
        }
    }
}
