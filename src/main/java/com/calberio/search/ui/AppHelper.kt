package com.calberio.search.ui

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature

/**
 * What the device and the app offer to the search screen.
 */
internal object AppHelper {

    /**
     * The search on a map needs the Google maps, so the Google Play services.
     */
    fun isGoogleMapsAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    fun hasNewFavoritePlaces(context: Context): Boolean =
        hasFeature(context, Feature.HomeAroundMe.FavoritePlaces)
}
