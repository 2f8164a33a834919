/*
 * Reverse-geocodes coordinates with the platform Geocoder. A null result or any thrown exception
 * becomes an empty list, and an exception is also logged as a warning. The suspending variant runs
 * the same blocking lookup on the IO dispatcher, so callers on the main thread can await it
 * without blocking.
 */
package com.`is`.android.tools

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.calberio.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ISGeocoder(private val context: Context) {
    interface ISGeocoderCallback {
        fun onSuccess(addresses: List<Address>)
        fun onFailure(error: Throwable)
    }

    /**
     * Blocking call that builds a new Geocoder each time and passes maxResults through unchanged.
     */
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        return try {
            Geocoder(context).getFromLocation(latitude, longitude, maxResults) ?: emptyList()
        } catch (e: Exception) {
            Timber.w(e, "Error reverse geocoding, return empty list")
            emptyList()
        }
    }

    suspend fun getFromLocationSuspending(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        withContext(Dispatchers.IO) {
            // Moving to IO keeps the blocking lookup off the caller's thread, such as the main
            // thread.
            return@withContext getFromLocation(latitude, longitude, maxResults)
        }
}
