/*
 * Drives a location request through three activity-result launchers that an implementer registers
 * on a FragmentActivity or NavigationFragment and exposes as properties. A fully granted
 * permission result leads to locateUser. That call reports success at once when location is
 * enabled. Otherwise it asks the FusedLocationClient to check settings and launches the resolution
 * through settingsLocationResultLauncher. Refusals and failed resolutions appear as Event(false)
 * on locationUsability, and successes as Event(true) on locateUser. The register functions call
 * registerForActivityResult, so they must run before the host reaches the started state.
 */
package com.calberio.core.util.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.hasPermission
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.MutableStateFlow

interface RegisterLocationPermission {

    val locationPermissionResultLauncher: ActivityResultLauncher<Array<String>>

    val settingsLocationResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    val settingsPermissionResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Can be observed for location success or failure
     */
    val locateUser: MutableStateFlow<Event<Boolean>>

    /**
     * Receives Event(false) when permission is refused or still missing after the settings screen,
     * and the RESULT_OK outcome of the settings resolution dialog.
     */
    val locationUsability: MutableStateFlow<Event<Boolean>>

    val locationClient: FusedLocationClient

    /**
     * A fragment that is detached has a null activity, so nothing happens. The settings-failure
     * callback wraps the value it receives in an IntentSenderRequest, and the outcome arrives in
     * the registerSettingsLocation callback.
     */
    fun locateUser(activity: FragmentActivity?) {
        if (activity == null) return

        if (FusedLocationClient.checkLocationEnabled(activity)) {
            locateUser.value = Event(true)
        } else {
            locationClient.checkLocationSettings(activity, {
                locateUser.value = Event(true)
            }) {
                settingsLocationResultLauncher.launch(IntentSenderRequest.Builder(it).build())
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun locateUser(fragment: NavigationFragment) {
        locateUser(fragment.activity)
    }

    fun registerLocationPermission(
        activity: FragmentActivity,
        onUserRefused: (() -> Unit)? = null
    ): ActivityResultLauncher<Array<String>> {
        // An empty result map counts as refusal, because all() is true on an empty map. Every
        // requested permission must be granted: one denied entry among granted ones still takes
        // the refusal branch.
        return activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty() && permissions.all { it.value }) {
                locateUser(activity)
            } else {
                onUserRefused?.invoke()
                locationUsability.value = Event(false)
            }
        }
    }

    fun registerLocationPermission(
        fragment: NavigationFragment,
        onUserRefused: (() -> Unit)? = null
    ): ActivityResultLauncher<Array<String>> {
        return fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty() && permissions.all { it.value }) {
                locateUser(fragment)
            } else {
                onUserRefused?.invoke()
                locationUsability.value = Event(false)
            }
        }
    }

    fun registerSettingsLocation(activity: FragmentActivity): ActivityResultLauncher<IntentSenderRequest> {
        // Any result code other than RESULT_OK, cancellation included, reports location as
        // unusable.
        return activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            locationUsability.value = Event(result.resultCode == Activity.RESULT_OK)
        }
    }

    fun registerSettingsLocation(fragment: NavigationFragment): ActivityResultLauncher<IntentSenderRequest> {
        return fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            locationUsability.value = Event(result.resultCode == Activity.RESULT_OK)
        }
    }

    fun registerSettingsPermission(activity: FragmentActivity): ActivityResultLauncher<Intent> {
        // The returned result is ignored, and only whether ACCESS_FINE_LOCATION is held on return
        // from the settings screen decides the outcome.
        return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (activity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                locateUser(activity)
            } else {
                locationUsability.value = Event(false)
            }
        }
    }

    fun registerSettingsPermission(fragment: NavigationFragment): ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A fragment without a context is treated as lacking the permission.
            if (fragment.context?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) == true) {
                locateUser(fragment)
            } else {
                locationUsability.value = Event(false)
            }
        }
    }
}
