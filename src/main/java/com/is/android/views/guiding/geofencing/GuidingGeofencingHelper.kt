package com.`is`.android.views.guiding.geofencing

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.calberio.commonservices.OnCompleteListener
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.location.LocationServices
import com.calberio.location.geofence.GeofencingClient
import com.calberio.location.geofence.model.Geofence
import com.calberio.location.geofence.model.GeofencingRequest
import com.calberio.log.Timber

import java.util.LinkedHashMap

/**
 *  Helper to create and remove geofences to all stops of guiding steps.
 *  <br>
 *  Also handles some permission logic
 */
class GuidingGeofencingHelper(
    val context: Context
) {

    /**
     * Created once and reused, so removeGeofences(geofencePendingIntent) matches the same intent
     * that addGeofences registered.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(context, GuidingGeofenceBroadcastReceiver::class.java)
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }
    /**
     * Set to null by clear(), after which every add or remove call on this helper does nothing and
     * never calls its callback.
     */
    private var geofencingClient: GeofencingClient? = LocationServices.getGeofencingClient(context.applicationContext)

    companion object {
        // 1000 * 60 * 60 * 12 = 43,200,000 ms.
        private const val GEOFENCE_EXPIRATION_IN_MILLISECONDS: Long = 1000L * 60L * 60L * 12L // 12 hours
        const val GEOFENCE_RADIUS_IN_METERS = 100f

        fun getGeofenceRequestId(stop: Stop): String {
            /** the request id is trimmed to 99 characters **/
            val id: String? = (stop as? StopPoint)?.stopareaid?.takeUnless { it.isEmpty() } ?: stop.id
            // Example: lat 48.85, lon 2.35, id "S1" gives "48.85;2.35##S1". The stop area id wins
            // over the stop id, and extId is used only when both are empty. The result is cut to
            // 99 characters.
            return (stop.lat.toString() + ";" + stop.lon + "##" + (if (!id.isNullOrEmpty()) id else stop.extId)).take(99)
        }

        fun checkPermissions(context: Context): Boolean {
            val permissionState = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            return permissionState == PackageManager.PERMISSION_GRANTED
        }

        private fun addStopPoint(geofenceList: MutableList<Geofence>, geofences: LinkedHashMap<String, Stop>, stop: Stop) {
            val requestId = getGeofenceRequestId(stop)
            Timber.i("Adding geofence: $requestId")
            // The id always holds ";" and "##", so this branch is never false for ids built by
            // getGeofenceRequestId.
            if (requestId.isNotEmpty()) {
                val geofence = Geofence.Builder()
                    // Set the request ID of the geofence. This is a string to identify this
                    // geofence.
                    .setRequestId(requestId)
                    // Set the circular region of this geofence.
                    .setCircularRegion(
                        stop.lat.toDouble(),
                        stop.lon.toDouble(),
                        GEOFENCE_RADIUS_IN_METERS
                    )
                    // Set the expiration duration of the geofence. This geofence automatically
                    // expires after 12 hours.
                    .setExpirationDuration(GEOFENCE_EXPIRATION_IN_MILLISECONDS)
                    // Set the transition types of interest: entry and exit.
                    .setTransitionTypes(3)
                    // Create the geofence.
                    .build()
                geofenceList.add(geofence)
                // Keyed by request id, so two stops with the same id keep only the last one, while
                // both geofences are still added to the list.
                geofences[requestId] = stop
            } else {
                Timber.d("Can't add geofence, requestId is null for: $stop")
            }
        }

    }

    @SuppressLint("MissingPermission")
    fun addGeofences(
        stopList: List<Stop>,
        callback: OnCompleteListener<Void>,
    ): LinkedHashMap<String, Stop> {
        val geofences: LinkedHashMap<String, Stop> = LinkedHashMap()
        val geofenceList: MutableList<Geofence> = mutableListOf()
        stopList.forEach { stop ->
            addStopPoint(geofenceList = geofenceList, geofences = geofences, stop)
        }
        Timber.i("Adding " + geofenceList.size + " geofences...")
        // If the client is null, nothing is registered and the callback is never called, but the
        // map is still returned.
        geofencingClient?.addGeofences(getGeofencingRequest(geofenceList), geofencePendingIntent)
            ?.addOnCompleteListener(callback)
        return geofences
    }

    /**
     * The removal is started before the client is dropped. If the permission check fails, nothing
     * is removed and the client is still set to null.
     */
    fun clear(callback: OnCompleteListener<Void>) {
        removeGeofences(callback)
        geofencingClient = null
    }

    fun removeGeofence(geofenceRequestId: String) {
        // Unlike removeGeofences, this does no permission check and takes no completion callback.
        geofencingClient?.removeGeofences(mutableListOf(geofenceRequestId))
    }

    fun removeGeofences(callback: OnCompleteListener<Void>) {
        // Without fine location permission this returns early, and the callback is never invoked.
        if (!checkPermissions(context)) {
            return
        }
        Timber.i("Removing all geofences...")
        geofencingClient?.removeGeofences(geofencePendingIntent)
            ?.addOnCompleteListener(callback)
    }

    /**
     * Builds and returns a GeofencingRequest. Specifies the list of geofences to be monitored.
     * Also specifies how the geofence notifications are initially triggered.
     */
    private fun getGeofencingRequest(geofenceList: List<Geofence>): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            // Initial trigger on enter: a notification is triggered when the geofence is added
            // and the device is already inside that geofence.
            setInitialTrigger(1)

            // Add the geofences to be monitored by geofencing service.
            addGeofences(geofenceList)
        }.build()
    }
}
