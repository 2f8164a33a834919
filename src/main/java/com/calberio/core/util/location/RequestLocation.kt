/*
 * Bundles what a location permission request needs: the permissions, rationale string resources,
 * the permission result launcher, an optional settings launcher and a PermissionBehavior.
 */
package com.calberio.core.util.location

import android.Manifest
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.calberio.core.R

data class RequestLocation(
    private val permissionList: List<String> = listOf(Manifest.permission.ACCESS_FINE_LOCATION),
    val rationalTitle: Int = R.string.main_request_location_permission_title,
    val rationalMessage: Int = R.string.main_request_location_permission_message,
    val resultLauncher: ActivityResultLauncher<Array<String>>,
    val settingsLauncher: ActivityResultLauncher<Intent>? = null,
    val behaviour: PermissionBehavior = PermissionBehavior.DEFAULT
) {
    /**
     * Computed once at construction from permissionList, as an Array<String> is what a
     * multiple-permissions launcher takes.
     */
    val permissions: Array<String> = permissionList.toTypedArray()
}
