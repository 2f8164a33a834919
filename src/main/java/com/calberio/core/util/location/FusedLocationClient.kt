/*
 * Gives the app a device position from a fused location provider client, the platform
 * LocationManager and a network fallback, and keeps the last fix in shared fields.
 * lastKnownLocation is written by the one-shot requests, the GPS last-known read and the update
 * callback. The synchronous getters read it, so they return whatever the latest of these left. The
 * bounds variants check a LatLng against the current AppNetwork's bounds and fall back to its
 * position. The init block must build the default request before the settings request that embeds
 * it.
 */
package com.calberio.core.util.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.SystemClock

import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.asFlow

import com.calberio.commonservices.ResolvableApiException
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.Location
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest
import com.calberio.location.model.LocationResult
import com.calberio.location.settings.model.LocationSettingsRequest
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.sharedextensions.tryResume

import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class FusedLocationClient(private val context: Context, private val appNetwork: AppNetworkManager) {

    internal lateinit var client: FusedLocationProviderClient

    /**
     * Last fix from any source. It is null until a source has answered, and a successful client
     * lookup that has no location sets it back to null.
     */
    internal var lastKnownLocation: Location? = null
    /**
     * Set only by getLastPositionInBoundsOrNull, so it stays null until that method has found a
     * position inside the network bounds.
     */
    private var lastKnownLocationInBounds: Location? = null

    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationSettingsRequest: LocationSettingsRequest

    /**
     * Order matters: buildLocationSettingsRequest reads locationRequest, which
     * configDefaultRequestLocationUpdate assigns. Reading that lateinit field earlier would throw
     * UninitializedPropertyAccessException.
     */
    init {
        buildGoogleApiClient()
        configDefaultRequestLocationUpdate()
        buildLocationSettingsRequest()
    }

    @Synchronized
    private fun buildGoogleApiClient() {
        client = LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Built on first use by requestLocationUpdates when the GPS provider is on; its expiration
     * ends the updates after 60 seconds even if the callback never removes them.
     */
    private val locationRequestGPS: LocationRequest by lazy {
        LocationRequest.create()
            /**
             * High accuracy priority.
             */
            .setPriority(100)
            /**
             * Set the desired interval for active location updates, in milliseconds.
             * The location updates may be faster than this interval.
             * This will be the case if another app is receiving locations at a faster rate.
             */
            .setInterval(500)
            /**
             * Fastest interval for location updates, in milliseconds.
             */
            .setFastestInterval(1000)
            /**
             * Duration to live (this request). After this duration, location will stop.
             */
            .setExpirationDuration(60000)
    }

    /**
     * Used instead of the GPS request only when GPS is off but the network provider is on.
     */
    private val locationRequestNETWORK: LocationRequest by lazy {
        LocationRequest.create()
            /**
             * Balanced power accuracy priority.
             */
            .setPriority(102)
            /**
             * Set the desired interval for active location updates, in milliseconds.
             * The location updates may be faster than this interval.
             * This will be the case if another app is receiving locations at a faster rate.
             */
            .setInterval(500)
            /**
             * Fastest interval for location updates, in milliseconds.
             */
            .setFastestInterval(1000)
            /**
             * Duration to live (this request). After this duration, location will stop.
             */
            .setExpirationDuration(60000)
    }

    /**
     * Wraps the default request so that checkLocationSettings asks whether the device settings can
     * satisfy it.
     */
    private fun buildLocationSettingsRequest() {
        locationSettingsRequest = LocationSettingsRequest.Builder().run {

            addLocationRequest(locationRequest)

            alwaysShow = true
            build()
        }
    }

    private fun configDefaultRequestLocationUpdate() {
        locationRequest = LocationRequest.create()
            /**
             * High accuracy priority.
             */
            .setPriority(100)

            /**
             * Set the desired interval for active location updates, in milliseconds.
             * The location updates may be faster than this interval.
             * This will be the case if another app is receiving locations at a faster rate.
             */
            .setInterval(DEFAULT_INTERVAL)

            /**
             * Fastest interval for location updates, in milliseconds.
             */
            .setFastestInterval(FASTEST_INTERVAL)
    }

    /**
     * Age in milliseconds of a fix stamped on the elapsed-realtime clock. For example, a fix at
     * 2_000_000_000 ns read when the clock shows 5_000_000_000 ns gives 3_000_000_000 / 1_000_000
     * = 3000 ms.
     */
    private fun getElapsedTime(elapsedTimeNanos: Long): Long =
        (SystemClock.elapsedRealtimeNanos() - elapsedTimeNanos) / 1_000_000

    @SuppressLint("MissingPermission")
    private fun getFastLastPosition(): LatLng? = getFastLastPositionNoBounds()

    private fun getNetwork(): AppNetwork = appNetwork.network

    /**
     * Asks the client for its last location, which also sets lastKnownLocation, and keeps it only
     * inside the network bounds. In that case both cached fields are then set to the result of
     * toLocation on that LatLng.
     */
    private suspend fun getLastPositionInBoundsOrNull(): LatLng? {
        return getLastKnownPosition()?.takeIf { getNetwork().bounds.contains(it) }?.also {
            lastKnownLocationInBounds = it.toLocation()
            lastKnownLocation = it.toLocation()
        }
    }

    fun checkLocationSettings(activity: Activity) {
        checkLocationSettings(activity, null, null)
    }

    @SuppressLint("MissingPermission")
    fun getFastLastOrNetworkPosition(): LatLng? {
        return getFastLastPosition() ?: getNetwork().position
    }

    @SuppressLint("MissingPermission")
    fun getFastLastPositionInBounds(): LatLng? {
        // Returns the same LatLng it tested, or null when there is no fix or the fix lies outside
        // the bounds; lastKnownLocationInBounds is not updated here.
        val lastPosition = getFastLastPosition()

        return when (lastPosition) {
            null -> null
            else -> {
                val lastPositionInBounds = LatLng(lastPosition.latitude, lastPosition.longitude)
                lastPosition.takeIf { getNetwork().bounds.contains(lastPositionInBounds) }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getFastLastPositionNoBounds(): LatLng? {
        // Without permission the cache is left as it is and null is returned.
        if (!checkLocationPermission(context))
            return null

        // Reads only the GPS provider's cached fix. When that provider has none, the previous
        // lastKnownLocation is kept and returned, possibly one that came from the fused client.
        lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?.let { AndroidLocation.wrap(it) } ?: lastKnownLocation

        return lastKnownLocation?.run(Location::toLatLng)
    }

    @SuppressLint("MissingPermission")
    suspend fun getLastKnownPosition(): LatLng? {
        if (!checkLocationPermission(context))
            return null
        // suspendCoroutine does not react to cancellation, so the caller waits until one of the
        // three listeners resumes it.
        return suspendCoroutine { continuation ->
            client.lastLocation.apply {
                addOnSuccessListener { location: Location? ->
                    Timber.d("got location : $location")
                    // A successful task with a null location clears the cache; cancellation and
                    // failure leave the cache unchanged and return null.
                    lastKnownLocation = location
                    continuation.tryResume(location?.toLatLng())
                }
                addOnCanceledListener {
                    Timber.d("position cancelled")
                    continuation.tryResume(null)
                }
                addOnFailureListener { exception ->
                    Timber.d("position failure : $exception")
                    continuation.tryResume(null)
                }
            }
        }
    }

    fun getLastLocation(): Location? = lastKnownLocation

    /**
     * Falls back to the network position when there is no permission, or when the client gives no
     * location, is cancelled or fails.
     */
    suspend fun getLastOrNetworkPosition(): LatLng = getLastKnownPosition() ?: getNetwork().position

    fun getLastPosition(): LatLng? = lastKnownLocation?.toLatLng()

    fun getLastPositionInBounds(): LatLng? = lastKnownLocationInBounds?.toLatLng()

    suspend fun getLastPositionInBoundsOrNetworkPosition(): LatLng = getLastPositionInBoundsOrNull() ?: getNetwork().position

    /**
     * Each call creates a new LocationLiveData, so each collector registers its own updates with
     * the provider while it collects.
     */
    fun getLocationFlow(withLastLocation: Boolean): Flow<Location> {
        return getLocationLiveData(withLastLocation).asFlow()
    }

    fun getLocationLiveData(withLastLocation: Boolean): LocationLiveData {
        return LocationLiveData(context, withLastLocation)
    }

    /**
     * Gives false both when there is no fix and when the fix is outside the bounds.
     */
    fun isLastPositionInBounds(): Boolean {
        return getFastLastPosition()?.let {
            getNetwork().bounds.contains(it)
        } ?: false
    }

    /**
     * @return null if no position
     */
    suspend fun requestExactLocation(timeOut: Long = 15_000): Location? {
        if (!checkLocationPermission(context))
            return null
        // withTimeout throws when timeOut milliseconds pass without an answer; runCatching turns
        // that, and any other exception, into null.
        return runCatching {
            withTimeout(timeOut) {
                // The cancellable form lets withTimeout end the wait. The task's listeners can
                // still fire after that and write lastKnownLocation.
                suspendCancellableCoroutine { cancellable ->
                    val continuation: Continuation<Location?> = cancellable
                    client.currentLocation.apply {
                        addOnSuccessListener { location: Location? ->
                            Timber.d("got location : $location")
                            lastKnownLocation = location
                            continuation.tryResume(location)
                        }
                        addOnCanceledListener {
                            Timber.d("position cancelled")
                            continuation.tryResume(null)
                        }
                        addOnFailureListener { exception ->
                            Timber.d("position failure : $exception")
                            continuation.tryResume(null)
                        }
                    }
                }
            }
        }.getOrNull()
    }

    suspend fun requestExactLocationInBounds(timeOut: Long = 15_000) : Location? {
        // requestExactLocation still updates the cache even when the result lies outside the
        // bounds and null is returned here.
        return requestExactLocation(timeOut = timeOut)?.takeIf {
            getNetwork().bounds.contains(LatLng(it.latitude, it.longitude))
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        // Removing first keeps the same callback instance from being registered twice when this
        // method is called again.
        client.removeLocationUpdates(callback)
        // GPS is preferred. With neither provider enabled nothing is registered and
        // lastKnownLocation is not refreshed.
        when {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> client.requestLocationUpdates(
                locationRequestGPS,
                callback,
                null
            )

            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> client.requestLocationUpdates(
                locationRequestNETWORK,
                callback,
                null
            )
        }
    }

    suspend fun requestPositionNoOlderThan(maxTime: Long, timeOut: Long): Location? {
        // Copied to a local so the nullable var can be smart-cast. maxTime is in milliseconds:
        // with a fix 20 000 ms old and maxTime 30 000, the cached fix is returned without a
        // request. With maxTime 10 000, a new request waits up to timeOut.
        val lastKnownLocation = lastKnownLocation
        if (lastKnownLocation != null && getElapsedTime(lastKnownLocation.elapsedRealtimeNanos) < maxTime) {
            return lastKnownLocation
        }
        return requestExactLocation(timeOut)
    }

    fun checkLocationPermission(strict: Boolean = false): Boolean =
        checkLocationPermission(context, strict)

    fun checkLocationSettings(
        activity: Activity,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((PendingIntent) -> Unit)? = null
    ) {
        LocationServices.getSettingsClient(activity).checkLocationSettings(locationSettingsRequest).apply {
            addOnSuccessListener(activity) {
                Timber.d("User's location is activated and available")
                successCallback?.invoke()
            }
            addOnFailureListener(activity) { e ->
                Timber.d("User's does not have his location enabled")
                // Only a resolvable failure reaches failureCallback, with the PendingIntent that
                // can open the resolution; any other failure is only logged.
                if (e is ResolvableApiException) {
                    // If we have something, we try if the user's able to resolve the issue!
                    try {
                        // The catch covers a SendIntentException thrown from failureCallback, for
                        // example when the callback starts the resolution itself.
                        failureCallback?.invoke(e.resolution)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        Timber.d(sendEx)
                        // Here the user's unable to resolve the settings issue
                    }
                }
            }
        }
    }

    /**
     * Lazy, so that requestLocationUpdates and the removal calls all pass the one instance that
     * was registered.
     */
    internal val callback: LocationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // Keep a location from the last 30 seconds, then stop the updates.
                locationResult?.getLastLocation()?.run {
                    // 30_000_000_000 ns is 30 s. A fix newer than that is cached and ends the
                    // updates. Older fixes are ignored, and updates continue until the request
                    // expires.
                    if (elapsedRealtimeNanos > SystemClock.elapsedRealtimeNanos() - 30_000_000_000) {
                        this@FusedLocationClient.lastKnownLocation = this
                        client.removeLocationUpdates(callback)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun checkLocationEnabled(context: Context): Boolean =
            LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

        private fun hasPermission(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        @JvmOverloads
        fun checkLocationPermission(context: Context?, strict: Boolean = false): Boolean =
            if (context == null) false else {
                if (strict) {
                    hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                } else {
                    hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                }
            }

        /**
         * Used only by the default request that feeds the location settings check: a 60 s wanted
         * interval and a 10 s fastest interval.
         */
        private const val DEFAULT_INTERVAL = 60_000L
        private const val FASTEST_INTERVAL = 10_000L
    }
}
