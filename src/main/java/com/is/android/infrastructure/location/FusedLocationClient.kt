/*
 * Tracks the device's location through the fused provider and Android's LocationManager, keeping
 * the newest fix in lastKnownLocation and copying it into Contents.legacyLocation. The init block
 * builds the provider client, then the update request, then the settings request. Callers check
 * permission through the companion helpers and check device settings with checkLocationSettings,
 * which refreshes the cached fix on success. Positions are read from the cache, or by suspending
 * on the provider's last location with the network position as fallback. Top-level extensions
 * convert between LatLng and Location.
 */
package com.`is`.android.infrastructure.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calberio.commonservices.ResolvableApiException
import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.Location
import com.calberio.location.model.LocationRequest
import com.calberio.location.settings.SettingsClient
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.Contents
import com.`is`.android.helper.PermissionsHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Wraps the fused location provider: location permission and settings checks,
 * last known location and position lookups.
 */
class FusedLocationClient(
    private val context: Context,
    private val appNetworkManager: AppNetworkManager
) {
    /**
     * Read only by getLastKnownLocation, to collect each enabled provider's cached fix when
     * nothing is cached yet.
     */
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Null until the first non-null fix arrives; written through updateLocation and
     * getLastKnownPosition, read by lastLocation and lastPosition.
     */
    private var lastKnownLocation: com.calberio.location.model.Location? = null

    /**
     * Built once at construction; getLocationLiveData does not return this instance but creates a
     * new one on each call.
     */
    var location: LocationLiveData = LocationLiveData(context)

    private lateinit var client: com.calberio.location.FusedLocationProviderClient

    private lateinit var locationRequest: LocationRequest

    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    private lateinit var locationSettingsRequest: com.calberio.location.settings.model.LocationSettingsRequest

    /**
     * The order matters: buildLocationSettingsRequest reads locationRequest, so running it before
     * configDefaultRequestLocationUpdate would throw on the uninitialised lateinit.
     */
    init {
        buildGoogleApiClient()
        configDefaultRequestLocationUpdate()
        buildLocationSettingsRequest()
    }

    /**
     * Gets the fused location provider client.
     */
    @Synchronized
    private fun buildGoogleApiClient() {
        client = com.calberio.location.LocationServices.getFusedLocationProviderClient(context)
    }

    private fun buildLocationSettingsRequest() {
        val builder = com.calberio.location.settings.model.LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        builder.alwaysShow = true
        locationSettingsRequest = builder.build()
    }

    private fun configDefaultRequestLocationUpdate() {
        // Asks for updates every 60 000 ms but accepts them as often as every 10 000 ms.
        locationRequest = com.calberio.location.model.LocationRequest.create()
            .setPriority(100)
            .setInterval(LOCATION_FREQUENCY_ONE_MIN.toLong())
            .setFastestInterval(FAST_LOCATION_FREQUENCY_TEN_SEC.toLong())
    }

    /**
     * Supplies the activity and rationale text that checkPermission needs; onCancel is wired only
     * when checkPermission is called with useCancelListener set.
     */
    interface PermissionRequester {
        fun getPermissionMessage(rationale: Boolean): String

        val activityContext: Activity

        fun onCancel()
    }

    /**
     * Checks the device's location settings with [SettingsClient.checkLocationSettings].
     * On success the last known location is refreshed and [successCallback] is run;
     * on a resolvable failure the user is asked to change the settings.
     */
    @JvmOverloads
    fun checkLocationSettings(activity: Activity, successCallback: (() -> Unit)? = null) {
        // This local settings client shadows the field of the same name and is bound to the given
        // activity.
        val client: SettingsClient = com.calberio.location.LocationServices.getSettingsClient(activity)
        client.checkLocationSettings(locationSettingsRequest).run {
            // Both listeners are registered with the activity rather than added as plain
            // listeners.
            addOnSuccessListener(activity) {
                // The label is needed because inside run the receiver is the settings task, not
                // this class; the cache is refreshed before successCallback runs.
                this@FusedLocationClient.getLastKnownLocation()
                successCallback?.invoke()
            }
            // Failures that are not resolvable are dropped without a callback; a resolution
            // reports back to the activity under REQUEST_CHECK_SETTINGS (17).
            addOnFailureListener(activity) { e ->
                if (e is ResolvableApiException) {
                    try {
                        e.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        Timber.d(sendEx)
                    }
                }
            }
        }
    }

    /**
     * Uses the constructor's context; strict true accepts only fine location, false also accepts
     * coarse.
     */
    fun checkLocationPermission(strict: Boolean = false): Boolean = checkLocationPermission(context, strict)

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(): Boolean {
        // Without fine or coarse permission nothing is read and false is returned.
        if (!checkLocationPermission(context)) return false
        // A cached fix is only republished to Contents; otherwise each enabled provider's fix goes
        // through updateLocation in order, so the last non-null one wins. With providers [gps,
        // network] where network has no fix, the gps fix stays cached.
        this.lastKnownLocation?.let {
            Contents.get().legacyLocation = it
        } ?: run {
            locationManager.getProviders(true).map {
                locationManager.getLastKnownLocation(it)?.run {
                    com.calberio.location.model.AndroidLocation.wrap(this)
                }
            }.forEach {
                updateLocation(it)
            }
        }
        // The fused fix arrives later through updateLocation, so the returned boolean does not
        // reflect whether a location was found.
        return client.lastLocation.addOnSuccessListener {
            updateLocation(it)
        } != null
    }

    @SuppressLint("MissingPermission")
    suspend fun getLastKnownPosition(): LatLng? {
        if (!checkLocationPermission(context)) return null
        // Suspends until the task settles; success with a fix resumes with its LatLng, while a
        // null fix, cancellation or failure all resume with null.
        return suspendCoroutine { result ->
            with(client.lastLocation) {
                addOnSuccessListener { location ->
                    if (location != null) {
                        lastKnownLocation = location
                        updateLocation(location)
                        result.resume(location.toLatLng())
                    } else {
                        result.resume(null)
                    }
                }
                addOnCanceledListener{
                    result.resume(null)
                }
                addOnFailureListener{
                    result.resume(null)
                }
            }
        }
    }

    /**
     * Returns the cache without querying any provider, so it can be stale or null.
     */
    val lastLocation: com.calberio.location.model.Location?
        get() = lastKnownLocation

    /**
     * Falls back to the network position when permission is missing or the provider has no fix, so
     * this never returns null.
     */
    suspend fun getLastOrNetworkPosition(): LatLng {
        return getLastKnownPosition() ?: appNetworkManager.network.position
    }

    val lastPosition: LatLng?
        get() = lastKnownLocation?.toLatLng()

    fun getLocationLiveData(withLastLocation: Boolean): LocationLiveData = LocationLiveData(context, withLastLocation)

    /**
     * Computed anew on each read from the network position, wrapped with the provider name
     * "DEFAULT".
     */
    val networkLocation: com.calberio.location.model.Location? get() = appNetworkManager.network.position.toLocation()

    /**
     * A null fix is ignored, so the previous cached fix and Contents value are kept.
     */
    fun updateLocation(location: com.calberio.location.model.Location?) {
        if (location == null) return
        lastKnownLocation = location
        Contents.get().legacyLocation = location
    }

    companion object {
        /**
         * The three request codes 15, 16 and 17 differ so result handlers can tell permission, app
         * settings and settings-resolution results apart.
         */
        const val REQUEST_CHECK_SETTINGS = 17
        const val REQUEST_CODE_APP_SETTINGS = 16
        const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
        const val REQUEST_CODE_PERMISSION = 15
        /**
         * The desired interval for location updates.
         */
        private const val LOCATION_FREQUENCY_ONE_MIN = 1000 * 60
        /**
         * The fastest interval for location updates.
         */
        private const val FAST_LOCATION_FREQUENCY_TEN_SEC = 10000

        /**
         * On API 28 and later asks LocationManager directly; older versions read the secure
         * LOCATION_MODE setting, treating a missing value as off and any other mode as enabled.
         */
        @JvmStatic
        fun checkLocationEnabled(context: Context): Boolean {
            // This is new method provided in API 28
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                lm.isLocationEnabled
            } else {
                val mode: Int = Settings.Secure.getInt(
                    context.contentResolver, Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
                )
                mode != Settings.Secure.LOCATION_MODE_OFF
            }
        }

        /**
         * A null context yields false; strict demands ACCESS_FINE_LOCATION, otherwise fine or
         * coarse suffices.
         */
        @JvmStatic
        @JvmOverloads
        fun checkLocationPermission(
            context: Context?,
            strict: Boolean = false
        ): Boolean {
            return if (context == null) {
                false
            } else {
                if (strict) hasPermission(context, LOCATION_PERMISSION) else hasPermission(
                    context,
                    LOCATION_PERMISSION
                ) || hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }

        private fun hasPermission(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        private fun hasNotPermission(context: Context, permission: String): Boolean =
            !hasPermission(context, permission)

        /**
         * Checks the ACCESS_FINE_LOCATION permission. When it is missing, shows the rationale
         * or requests the permission and returns false.
         */
        @JvmStatic
        @JvmOverloads
        fun checkPermission(
            requester: PermissionRequester,
            useCancelListener: Boolean = false
        ): Boolean {
            // Coarse permission alone does not pass here. When fine is missing the user sees
            // either the rationale or the system request, and false is returned at once; the grant
            // arrives later under REQUEST_CODE_PERMISSION (15).
            if (hasNotPermission(requester.activityContext, LOCATION_PERMISSION)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(requester.activityContext, LOCATION_PERMISSION)) {
                    PermissionsHelper.showRationale(
                        requester.activityContext, LOCATION_PERMISSION, REQUEST_CODE_PERMISSION,
                        requester.getPermissionMessage(true),
                        if (useCancelListener) DialogInterface.OnClickListener { _, _ ->
                            requester.onCancel()
                        } else null
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        requester.activityContext, arrayOf(LOCATION_PERMISSION),
                        REQUEST_CODE_PERMISSION
                    )
                }
                return false
            }
            return true
        }

    }
}

/**
 * Only latitude and longitude are set on a platform Location with provider name "DEFAULT"; every
 * other field keeps its default.
 */
fun LatLng.toLocation(): Location {
    val location = android.location.Location("DEFAULT")
    location.latitude = latitude
    location.longitude = longitude
    return AndroidLocation.wrap(location)
}

/**
 * Keeps only latitude and longitude, so accuracy, time and other fields of the fix are dropped.
 */
fun com.calberio.location.model.Location.toLatLng() = LatLng(latitude, longitude)
