/*
 * Runs guiding as a service that is driven by intent actions and can also be bound. START requests
 * location updates, puts the service in the foreground and posts each update into currentPosition,
 * which bound clients reach through LocalBinder. GEOFENCE_TRANSITION reads the event through the
 * geofence manager and passes each triggering geofence to GuidingManager. STOP clears guiding
 * state, removes the location callback and stops the service. Guiding state lives in the injected
 * GuidingManager, and it is cleared both on STOP and in onDestroy. The companion helpers only
 * build and send these intents, logging any exception as a warning.
 */
package com.`is`.android.views.guiding.geofencing

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.geofence.GeofenceManager
import com.calberio.location.geofence.model.Geofence
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest
import com.calberio.location.model.LocationResult
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.`is`.android.helper.TTSHelper
import com.`is`.android.sharedextensions.hasNotPermission
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.StringQualifier

class GuidingService : Service() {

    /**
     * These are the action strings matched in onStartCommand. Any other action, or a null intent,
     * does nothing there but still returns START_STICKY.
     */
    object Command {
        const val GEOFENCE_TRANSITION = "COMMAND_GEOFENCE_TRANSITION"
        const val START = "COMMAND_START"
        const val STOP = "COMMAND_STOP"
    }

    private val mainActivityClass by inject<Class<out Activity>>(StringQualifier("mainActivityClass"))
    private val ttsHelper by inject<TTSHelper>()
    private val geofenceManager by inject<GeofenceManager>()
    private val guidingManager by inject<GuidingManager>()
    /**
     * This is built on first use, so guidingManager.deepLink is read at that moment rather than
     * when the service is constructed.
     */
    private val guidingNotifHelper by lazy { GuidingNotifHelper(this, guidingManager.deepLink, mainActivityClass, ttsHelper) }
    private val mFusedLocationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(applicationContext) }
    /**
     * Only the last location of each result is published. A null result or a null location leaves
     * the previous position unchanged.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            Timber.d("LocationResult: ${locationResult?.getLastLocation()}")
            locationResult?.getLastLocation()?.let { _currentPosition.postValue(LatLng(it.latitude, it.longitude)) }
        }
    }

    //to be able to transmit data between service and activity
    private val binder: LocalBinder = LocalBinder()

    /**
     * The mutable backing field is private, and observers get the read-only currentPosition view.
     */
    private val _currentPosition = MutableLiveData<LatLng>()
    val currentPosition: LiveData<LatLng>
        get() = _currentPosition

    /**
     * Both stopService and onDestroy call this, so a STOP followed by destruction clears twice.
     * Any pending step-ending alarm is cancelled along with the state.
     */
    private fun clearGuidingManager() {
        guidingManager.clear()
        guidingNotifHelper.cancelAnyAlarmForStepEndingNotification()
    }

    /**
     * This builds the log line only. For transition 1 with geofences "a" and "b", where only "a"
     * maps to a stop named StopA, the result is "Entered geofence: StopA - a, null - b".
     */
    private fun getGeofenceTransitionDetails(
        geofenceTransition: Int, triggeringGeofences: List<Geofence>
    ): String {
        val geofenceTransitionString = getTransitionString(geofenceTransition)
        val triggeringGeofencesIdsList = ArrayList<String>()
        for (geofence in triggeringGeofences) {
            triggeringGeofencesIdsList.add("${guidingManager.getStopForGeofenceId(geofence.requestId)?.name} - ${geofence.requestId}")
        }
        val triggeringGeofencesIdsString = TextUtils.join(", ", triggeringGeofencesIdsList)
        return "$geofenceTransitionString: $triggeringGeofencesIdsString"
    }


    // 1 = enter, 2 = exit
    private fun getTransitionString(transitionType: Int): String {
        return when (transitionType) {
            1 -> "Entered geofence"
            2 -> "Exited geofence"
            else -> "Unknown geofence transition"
        }
    }

    /**
     * Handles a geofence transition intent received through [onStartCommand].
     */
    private fun onHandleGeofenceIntent(intent: Intent?) {

        // A null event is not handled separately. Its transition is then null, so it is rejected
        // by the check below.
        val geofencingEvent = geofenceManager.fromIntent(intent!!)
        if (geofencingEvent?.hasError() == true) {
            Timber.w(Exception("onHandleWork Error %s".format(geofencingEvent.errorCode)))
            return
        }

        // Get the transition type (1 = enter, 2 = exit).
        val geofenceTransition = geofencingEvent?.geofenceTransition
        // Any value other than enter or exit, including null, is logged as an error and ignored.
        if (geofenceTransition != 1 && geofenceTransition != 2) {
            Timber.e(Exception("Invalid transition type for transition: $geofenceTransition"))
            return
        } else {
            val triggeringGeofences = geofencingEvent!!.triggeringGeofences
            // Each triggering geofence is forwarded to the manager on its own, before the summary
            // is logged.
            for (g in triggeringGeofences) guidingManager.onGeofenceTransition(geofenceTransition!!, g, this.resources)

            Timber.i(getGeofenceTransitionDetails(geofenceTransition!!, triggeringGeofences))
        }
    }

    /**
     * The main difference between a foreground service and a regular service is that foreground
     * services notifies the user when it's running, so it can be stopped by the user manually.
     */
    @SuppressLint("MissingPermission")
    private fun startForeground() {

        // Location updates are started only when both fine and coarse location are granted;
        // otherwise the service briefly enters the foreground and then stops itself.
        if (!applicationContext.hasNotPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            && !applicationContext.hasNotPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Both intervals are 10000 ms, so the request asks for updates every 10 seconds.
            val locationRequest: LocationRequest = LocationRequest.create()
                .setInterval(10000)
                .setFastestInterval(10000)
                .setPriority(100)
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            startForeground(55, guidingNotifHelper.getForegroundNotification())
        } else {
            // startForeground is still called before stopping, because a service launched with
            // startForegroundService must enter the foreground.
            startForeground(55, guidingNotifHelper.getForegroundNotification())
            @Suppress("DEPRECATION")
            stopForeground(true)
            stopSelf()
        }
    }

    /**
     * Guiding state is cleared first. The callback is then removed so no further positions are
     * posted, and only after that does the service leave the foreground and stop.
     */
    private fun stopService() {
        clearGuidingManager()
        mFusedLocationClient.removeLocationUpdates(locationCallback)
        @Suppress("DEPRECATION")
        stopForeground(true)
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        clearGuidingManager()
        super.onDestroy()
    }

    /**
     * Every action, STOP included, returns START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        when (action) {
            Command.START -> startForeground()
            Command.STOP -> stopService()
            Command.GEOFENCE_TRANSITION -> onHandleGeofenceIntent(intent)
        }

        return START_STICKY
    }

    companion object {

        /**
         * This uses startForegroundService, which pairs with the startForeground call in the START
         * branch.
         */
        fun startServiceInForeground(context: Context) {
            try {
                val intent = Intent(context, GuidingService::class.java).also { it.action = Command.START }
                ContextCompat.startForegroundService(context, intent)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        fun startServiceForGeofenceTransition(context: Context, extrasBundle: Bundle?) {
            try {
                Timber.i("Trying to start geofence service: $extrasBundle")
                val intent = Intent(context, GuidingService::class.java).also { it.action = Command.GEOFENCE_TRANSITION }
                // The extras are copied so that geofenceManager.fromIntent can read the event from
                // this intent. A null bundle leaves the intent without extras.
                if (extrasBundle != null) {
                    intent.putExtras(extrasBundle)
                }
                context.startService(intent)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        /**
         * STOP is sent as a started command, so if the service was not running it is created just
         * to clear its state and stop itself.
         */
        fun stopService(context: Context) {
            try {
                val intent = Intent(context, GuidingService::class.java).also { it.action = Command.STOP }
                context.startService(intent)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    /**
     * The binder lets clients in the same process get the service and observe currentPosition.
     */
    inner class LocalBinder : Binder() {
        // Return this instance of GuidingService so clients can call public methods
        val service: GuidingService
            get() = this@GuidingService
    }
}
