package com.calberio.core.util.location

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * True when every permission of the request is granted. Otherwise the permissions are asked for
 * through the request's launcher and this returns false; with PermissionBehavior.DEFAULT the
 * rationale is shown first when the platform says so, and onCancel runs when the user declines it.
 */
fun Activity.checkLocationPermission(requestLocation: RequestLocation, onCancel: () -> Unit): Boolean {
    if (requestLocation.permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        return true
    }
    val showRationale = requestLocation.behaviour == PermissionBehavior.DEFAULT &&
        requestLocation.permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }
    if (showRationale) {
        AlertDialog.Builder(this)
            .setTitle(requestLocation.rationalTitle)
            .setMessage(requestLocation.rationalMessage)
            .setPositiveButton(android.R.string.ok) { _, _ -> requestLocation.resultLauncher.launch(requestLocation.permissions) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    } else {
        requestLocation.resultLauncher.launch(requestLocation.permissions)
    }
    return false
}
