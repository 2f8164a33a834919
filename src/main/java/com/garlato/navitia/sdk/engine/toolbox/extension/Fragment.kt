/*
 * Requests fine location permission from a fragment, tagging the request with the caller's code.
 */
package com.garlato.navitia.sdk.engine.toolbox.extension

import android.Manifest
import androidx.fragment.app.Fragment

fun Fragment.requestLocationPermission(requestCode: Int) =
    this.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
