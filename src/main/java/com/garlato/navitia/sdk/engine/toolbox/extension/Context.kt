/*
 * Android Context extensions that answer yes/no questions about app and device state: whether a
 * private file exists, whether location is on or fine-location permission is held, whether a
 * network is connected, and whether a set of permissions is granted. They also fetch compat colors
 * and drawables and open this app's system settings page. Each check reads system services or
 * permission state at call time and caches nothing.
 */
package com.garlato.navitia.sdk.engine.toolbox.extension

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/*
 * Filesystem.
 */
fun Context.doesFileExists(filename: String): Boolean {
    // getFileStreamPath resolves the name inside the app's private files directory, so only files
    // stored there are found.
    val file = getFileStreamPath(filename)
    return file != null && file.exists()
}

/*
 * Colors and drawables.
 */

fun Context.getColorCompat(id: Int) =
        ContextCompat.getColor(this, id)

fun Context.getDrawableCompat(id: Int): Drawable? =
        ContextCompat.getDrawable(this, id)

/*
 * Location.
 */

fun Context.isLocationDisabled() = !isLocationEnabled()

fun Context.isLocationEnabled(): Boolean {
    val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // Either the GPS or the network provider being on counts as enabled.
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

/**
 * Only fine location is checked, so a grant of coarse location alone returns false.
 */
fun Context.hasLocationPermission() =
        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

fun Context.hasNotLocationPermission() = !hasLocationPermission()

/*
 * Network
 */
fun Context.hasNoNetworkConnectivity() = !hasNetworkConnectivity()

fun Context.hasNetworkConnectivity(): Boolean {
    val connectivityMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // With no active network the safe call gives null, which is not equal to true, so the result
    // is false.
    return connectivityMgr.activeNetworkInfo?.isConnected == true
}

/**
 * Stops at the first denied permission; a call with no permissions returns true.
 */
fun Context.permissionsGranted(vararg permissions: String): Boolean {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}


fun Context.startInstalledAppDetailsActivity() {
    val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    i.data = Uri.parse("package:$packageName")
    i.addCategory(Intent.CATEGORY_DEFAULT)
    // Needed because this Context may not be an Activity, and starting an activity from a
    // non-Activity context requires a new task.
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Together with the next flag, keeps the settings screen out of the back stack and the recents
    // list once the user leaves it.
    i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    startActivity(i)
}
