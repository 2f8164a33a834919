/*
 * UI helpers that turn vector drawables into map marker icons for two map libraries, pick an icon
 * for a transport mode on the trip search screen, and log display details. Both icon builders
 * follow the same path. They rasterize the vector and, if that gives null, fall back to loading
 * the resource id directly. Otherwise they scale the bitmap to a square of the requested size, or
 * of the default marker size.
 */
package com.`is`.android.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.calberio.core.data.transport.drawable
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.sharedextensions.bitmapFromVectorDrawable
import com.`is`.android.sharedextensions.createScaledBitmap

/**
 * Builds a Google Maps marker icon; size sets both width and height, so size 48 gives a 48 by 48
 * bitmap.
 */
@JvmOverloads
fun fromVector(context: Context, @DrawableRes vectorResId: Int, size: Int? = null): BitmapDescriptor {
    val bitmap: Bitmap? = context.bitmapFromVectorDrawable(vectorResId)
    if (bitmap == null) {
        // A null bitmap means the vector could not be rasterized, so the id is handed to the
        // factory as a plain resource.
        return BitmapDescriptorFactory.fromResource(vectorResId)
    }

    // getDimension returns pixels for the current density and toInt truncates, so 40.7 becomes 40.
    var defaultSize = context.resources.getDimension(R.dimen.map_stop_points_marker_size).toInt()
    return BitmapDescriptorFactory.fromBitmap(bitmap.createScaledBitmap(size ?: defaultSize, size ?: defaultSize))
}

/**
 * Same as fromVector, but builds the descriptor type of the calberio maps wrapper instead of
 * Google Maps.
 */
@JvmOverloads
fun fromVectorRes(context: Context, @DrawableRes vectorResId: Int, size: Int? = null): com.calberio.maps.model.BitmapDescriptor {
    val bitmap: Bitmap? = context.bitmapFromVectorDrawable(vectorResId)
    if (bitmap == null) {
        return com.calberio.maps.model.BitmapDescriptorFactory.fromResource(vectorResId)
    }

    var defaultSize = context.resources.getDimension(R.dimen.map_stop_points_marker_size).toInt()
    return com.calberio.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap.createScaledBitmap(size ?: defaultSize, size ?: defaultSize))
}

/**
 * Returns a drawable resource id, or null for a null receiver or any mode not listed; listed modes
 * use the imported drawable property.
 */
fun Modes?.getDrawableForSearchTrip(context: Context): Int? = when (this) {
    Modes.METRO, Modes.BIKESHARING, Modes.BIKE, Modes.TRAM, Modes.RAPIDTRANSIT,
    Modes.TRAIN, Modes.RAILSHUTTLE, Modes.FUNICULAR,
    Modes.FERRY, Modes.PARKANDRIDE, Modes.CAR, Modes.PRIVATETAXI, Modes.TRAIN_RAPIDTRANSIT,
    Modes.WALK, Modes.TOD, Modes.RIDESHARING, Modes.AERIALLIFT, Modes.FLIGHT, Modes.VTC, Modes.CARRENTAL, Modes.SCOOTER -> drawable
    // BUS gets a trip-specific icon only when the network parameter is 1 or NetworkIds.isStif() is
    // true; a lookup result of 0 falls back to drawable.
    Modes.BUS -> if (Parameters.getNetwork(context) == 1 || NetworkIds.isStif()) {
        Tools.getResourcesFromName(context, "ic_mode_bus_trip").let { if (it != 0) it else drawable }
    } else {
        drawable
    }
    // COACH uses the same lookup but checks only the network parameter.
    Modes.COACH -> if (Parameters.getNetwork(context) == 1) {
        Tools.getResourcesFromName(context, "ic_mode_coach_trip").let { if (it != 0) it else drawable }
    } else {
        drawable
    }
    else -> null
}

/**
 * Logs display name, sizes, DPI, orientation and density bucket at INFO, and returns silently if
 * the window service is not a WindowManager; with ReleaseTree planted, these lines are filtered
 * out.
 */
fun Context.logInfoDevice() {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return
    val display: Display = windowManager.defaultDisplay
    Timber.i("displayName  = %s", display.name)
    val size = Point()
    display.getSize(size)
    val width = size.x
    val height = size.y
    Timber.i("width        = $width")
    Timber.i("height       = $height")
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    Timber.i("widthPixels  = ${metrics.widthPixels}")
    Timber.i("heightPixels = ${metrics.heightPixels}")
    Timber.i("densityDpi   = ${metrics.densityDpi}")
    Timber.i("xdpi         = ${metrics.xdpi}")
    Timber.i("ydpi         = ${metrics.ydpi}")
    val screenHeight = display.height
    val screenWidth = display.width
    Timber.i("screenHeight = $screenHeight")
    Timber.i("screenWidth  = $screenWidth")
    Timber.i("orientation  = ${resources.configuration.orientation}")

    // Only the exact standard densities get their own label, so any other value, such as 420 or
    // one below LOW, is logged as DENSITY_XXXHIGH.
    when (resources.displayMetrics.densityDpi) {
        DisplayMetrics.DENSITY_LOW -> Timber.i("density DENSITY_LOW")
        DisplayMetrics.DENSITY_MEDIUM -> Timber.i("density DENSITY_MEDIUM")
        DisplayMetrics.DENSITY_HIGH -> Timber.i("density DENSITY_HIGH")
        DisplayMetrics.DENSITY_XHIGH -> Timber.i("density DENSITY_XHIGH")
        DisplayMetrics.DENSITY_XXHIGH -> Timber.i("density DENSITY_XXHIGH")
        else -> Timber.i("density DENSITY_XXXHIGH")
    }
}
