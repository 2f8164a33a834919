package com.calberio.core.util.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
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

/**
 * Shows why background location is needed, then asks for it: from Android 11 the platform grants
 * it only in the app's settings page (opened through settingsLauncher), before that through
 * resultLauncher. onCancel runs when the user declines.
 */
fun Activity.explainBackgroundPermission(
    resultLauncher: ActivityResultLauncher<Array<String>>,
    settingsLauncher: ActivityResultLauncher<Intent>,
    @StringRes title: Int,
    @StringRes message: Int,
    onCancel: () -> Unit,
) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                settingsLauncher.launch(appSettingsIntent())
            } else {
                resultLauncher.launch(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
            }
        }
        .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
        .setOnCancelListener { onCancel() }
        .show()
}

/**
 * Shows the request's rationale after a refusal. Accepting asks again while the platform still
 * allows it, otherwise opens the app's settings page through the request's settings launcher;
 * onCancel runs when the user declines (or when there is no way left to ask).
 */
fun Activity.explainRationale(requestLocation: RequestLocation, onCancel: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(requestLocation.rationalTitle)
        .setMessage(requestLocation.rationalMessage)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            val settingsLauncher = requestLocation.settingsLauncher
            when {
                requestLocation.permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) } ->
                    requestLocation.resultLauncher.launch(requestLocation.permissions)
                settingsLauncher != null -> settingsLauncher.launch(appSettingsIntent())
                else -> onCancel()
            }
        }
        .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
        .setOnCancelListener { onCancel() }
        .show()
}

private fun Activity.appSettingsIntent() =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
