/*
 * Runs as a started and bound foreground service that reports the device position for one journey
 * to the server and rebroadcasts it inside the app. A start intent with extras stores the journey
 * id and ridesharing type, requests fused location updates, registers a receiver for other users'
 * positions and shows an ongoing notification whose action sends ACTION_STOP back to the service.
 * Each fix goes through updateRideWithLastLocation, which sends a status through the companion's
 * updateRide on a worker thread and then broadcasts USER_LOCATION. Stopping through that action,
 * or teardown while navigating, sends a final END when a fix is known and broadcasts
 * STOP_GUIDANCE. The companion's userJourney holds the last server response and is shared by all
 * threads and instances.
 */
package com.`is`.android.infrastructure.services

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.fasterxml.jackson.core.JsonProcessingException
import com.calberio.commonservices.ApiAvailability
import com.calberio.commonservices.ConnectionResult
import com.calberio.core.R.string
import com.calberio.design.R.drawable
import com.calberio.instantbase.model.mapper.JsonMapper
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest
import com.calberio.location.model.LocationResult
import com.calberio.location.model.toAndroidLocation
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.infrastructure.fcm.FcmMessageType
import com.`is`.android.views.userjourneys.navigation.MapNavigationActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.koin.android.ext.android.inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrackingService : Service() {
    /**
     * Becomes true once a start intent with extras is handled, and false on stop or teardown.
     * Bound clients read it through LocalBinder.
     */
    var isNavigating = false
        private set

    private lateinit var mNotificationManager: NotificationManagerCompat
    private var mLocationRequest: LocationRequest? = null
    private var lastKnownLocation: Location? = null
    private var userJourneyId: String? = null
    private var ridesharingType: String? = null
    /**
     * Null until the first start with extras. Each such start replaces it with an empty list,
     * which the receiver fills with one entry per journey id.
     */
    private var notifyUsers: MutableList<NotifyLocation>? = null
    private var userLocationReceiver: NotificationUserLocation? = null
    private val apiAvailability: ApiAvailability by inject()
    /**
     * Holds the status for the next position report. It starts as START and is read and replaced
     * only under the service's monitor.
     */
    @UpdateRideAction
    private var journeyStatus = START

    private val binder: LocalBinder = LocalBinder()

    /**
     * Hands bound clients in the same process the service instance itself.
     */
    inner class LocalBinder : Binder() {
        fun getService(): TrackingService = this@TrackingService
    }

    /**
     * Created on first use, which can be the removeLocationUpdates call in onDestroy when no start
     * intent ever arrived.
     */
    private val mFusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(applicationContext)
    }

    fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.i("FUSED LOCATION - onConnectionFailed ")
    }

    /**
     * A connection starts the location request and a suspension removes the callback. Failures are
     * only logged.
     */
    fun onConnected(bundle: Bundle?) {
        requestLocationUpdates()
    }

    fun onConnectionSuspended(i: Int) {
        stopLocationUpdates()
    }

    /**
     * Updates are requested only when services report SUCCESS. Otherwise the service stays in the
     * foreground but sends no position reports.
     */
    private fun createLocationProvider() {
        if (apiAvailability.areServicesAvailable(this) == ConnectionResult.SUCCESS) {
            mLocationRequest = LocationRequest()
                .setPriority(100)
                .setInterval(AUTOMATIC_LOCATION_UPDATE_PERIOD)
                .setSmallestDisplacement(SMALLEST_METERS)
                .setFastestInterval(FAST_LOCATION_FREQUENCY_FIVE_SEC)

            requestLocationUpdates()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Created here because onDestroy cancels NOTIFICATION_ID through it, and the lateinit
        // field would throw if it were read earlier.
        mNotificationManager = NotificationManagerCompat.from(this)
    }


    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * Runs the same teardown as destruction, including the final END when a navigation was active.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        onDestroy()
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        // The flag is captured before it is cleared so END goes out once. A second teardown, or
        // one after ACTION_STOP, sees false and skips endRide.
        val wasNavigating = isNavigating
        isNavigating = false
        mNotificationManager.cancel(NOTIFICATION_ID)
        // Nulled after unregistering so a second teardown does not unregister twice, which would
        // throw IllegalArgumentException.
        if (userLocationReceiver != null) {
            unregisterReceiver(userLocationReceiver)
            userLocationReceiver = null
        }
        stopLocationUpdates()
        if (wasNavigating) endRide()
        Timber.i("TrackingService Stopped.")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {

            // ACTION_STOP comes from the notification button. isNavigating is cleared first so the
            // onDestroy that follows does not send END again.
            if (intent.action != null && intent.action == ACTION_STOP) {

                /* remove notification */
                isNavigating = false
                endRide()
                stopForeground(true)
                stopSelf()
                return START_NOT_STICKY
            }

            val extras = intent.extras
            // A null intent or one without extras falls through to START_NOT_STICKY without
            // entering the foreground.
            if (extras != null) {
                isNavigating = true
                Timber.i("TrackingService Started.")

                userJourneyId = extras.getString(INTENT_ID_JOURNEY)
                ridesharingType = extras.getString(INTENT_RIDESHARING_TYPE)
                // Positions received for a previous journey are dropped here.
                notifyUsers = ArrayList()

                createLocationProvider()
                // Repeated start commands unregister the earlier receiver so only one stays
                // registered.
                userLocationReceiver?.let { unregisterReceiver(it) }
                userLocationReceiver = NotificationUserLocation()
                val intentFilter = IntentFilter(FcmMessageType.UPDATEPOSITION.type)
                // Registered as not exported, so only broadcasts from inside the app reach it.
                ContextCompat.registerReceiver(
                    this,
                    userLocationReceiver,
                    intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )

                // Comes after the id and type are stored, because the notification's content
                // intent copies them.
                startForeground(NOTIFICATION_ID, createNotification())

                return START_STICKY
            }
        }
        return START_NOT_STICKY
    }

    private fun createNotification(): Notification {
        val notificationIcon = drawable.notification_icon
        val isRideSharing = ridesharingType == "PASSENGER"

        /* STOP NOTIFICATION */
        val stopIntent = Intent(this, TrackingService::class.java).setAction(ACTION_STOP)

        // The same request code 0 with only FLAG_IMMUTABLE means an existing matching PendingIntent
        // is reused as is.
        val pendingIntent = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE)
        // FLAG_UPDATE_CURRENT makes an existing matching activity PendingIntent carry the latest
        // journey id and type extras.
        val builder = NotificationCompat.Builder(this, "CAR_POOLING")
            .setContentTitle(getString(string.tracking_ongoing_guidance))
            .addAction(
                drawable.ic_close,
                getString(string.tracking_quit_guidance),
                pendingIntent
            )
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(notificationIcon)
            .setContentIntent(
                PendingIntent.getActivity(
                    this, 0, openMapNavigation(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

        if (isRideSharing) {
            //TODO ADD RIDESHARING NOTIFICATION
        } else {
            //TODO ADD USER JOURNEY NOTIFICATION
        }

        return builder.build()
    }

    /**
     * Without a known fix nothing is sent to the server, but STOP_GUIDANCE is still broadcast.
     */
    private fun endRide() {
        if (lastKnownLocation != null)
            Thread { updateRide(lastKnownLocation, END, userJourneyId) }.start()
        sendIntentToEndNav()
    }

    /**
     * DISPLAY TO USER
     */
    private fun openMapNavigation(): Intent {
        // Uses the same extra keys as the start intent, so the activity reads them as the service
        // does.
        val intent = Intent(this, MapNavigationActivity::class.java)
        intent.putExtra(INTENT_ID_JOURNEY, userJourneyId)
        intent.putExtra(INTENT_RIDESHARING_TYPE, ridesharingType)
        return intent
    }

    private fun requestLocationUpdates() {
        Timber.i("FUSED LOCATION - requestLocationUpdates")
        try {
            // The cached last location is reported at once so a position reaches the server before
            // the first interval passes. A null location is ignored.
            mFusedLocationClient.lastLocation.addOnSuccessListener { location: com.calberio.location.model.Location? ->
                if (location != null) {
                    updateRideWithLastLocation(location.toAndroidLocation())
                }
            }
            // Both the interval and the fastest interval are 30000 ms.
            val locationRequest: LocationRequest = LocationRequest.create()
                .setInterval(LOCATION_FREQUENCY_TWO_MIN)
                .setFastestInterval(LOCATION_FREQUENCY_TWO_MIN)
                .setPriority(100)

            // Callbacks run on the looper of the calling thread, which is the main thread when
            // this is reached from onStartCommand.
            mFusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()
            )
        } catch (e: SecurityException) {
            // A missing location permission ends up here. It is logged, and the service keeps
            // running with no updates.
            Timber.d(e)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            // Null results are skipped, and only the newest location in a batch is used.
            locationResult ?: return
            locationResult.getLastLocation()?.let { updateRideWithLastLocation(it.toAndroidLocation()) }
        }
    }

    private fun sendIntentToEndNav() {
        val intentHoldUJ = Intent()
        intentHoldUJ.action = STOP_GUIDANCE
        intentHoldUJ.setPackage(packageName)
        sendBroadcast(intentHoldUJ)
    }

    private fun stopLocationUpdates() {
        // Removes the same callback object that requestLocationUpdates registered.
        mFusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun updateRideWithLastLocation(lastKnownLocation: Location?) {
        if (lastKnownLocation != null) {
            this.lastKnownLocation = lastKnownLocation
            // The status is read and switched to POSITION before the worker thread starts, so only
            // the first report after a fresh service goes out as START.
            val status = synchronized(this) { journeyStatus.also { journeyStatus = POSITION } }
            // The broadcast follows the enqueue, but updateRide is asynchronous, so the attached
            // journey is whatever the last completed response stored. It is not necessarily the
            // response to this report.
            Thread {
                updateRide(lastKnownLocation, status, userJourneyId)
                val intent = Intent()
                intent.action = USER_LOCATION
                intent.setPackage(packageName)
                // Location is Parcelable, so the fix travels in the intent as is.
                intent.putExtra(INTENT_LOCATION, lastKnownLocation)
                if (userJourney != null) {
                    try {
                        // On a serialization failure the journey extra is omitted, but the
                        // location is still broadcast.
                        val serializedUJ = JsonMapper.INSTANCE.mapper().writeValueAsString(userJourney)
                        intent.putExtra(INTENT_UJ, serializedUJ)
                    } catch (e: JsonProcessingException) {
                        Timber.w(e, "Failed to serialize user journey")
                    }
                }
                sendBroadcast(intent)
            }.start()
        }
    }

    /**
     * Source retention only marks the String parameters that take START, POSITION or END. It has
     * no runtime effect.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class UpdateRideAction

    /**
     * BROADCAST RECEIVER FOR USER LOCATION
     */
    inner class NotifyLocation(var location: Location?, val userJourneyId: String)

    inner class NotificationUserLocation : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (UPDATE_POSITION == intent.action) {

                try {
                    val extras = intent.extras
                    if (extras != null) {
                        // A missing id becomes "", so all messages without an id share one entry.
                        val userJourneyId = extras.getString("userjourneyid", "")

                        val otherUserLocation = Location("otherUserLocation")
                        // Missing coordinates default to "0.0". A non-numeric value throws
                        // NumberFormatException, which the catch below logs, and the message is
                        // dropped.
                        otherUserLocation.latitude = extras.getString("userlat", "0.0").toDouble()
                        otherUserLocation.longitude = extras.getString("userlon", "0.0").toDouble()

                        // Keeps one entry per journey id: a new id is appended, and a known id has
                        // its location overwritten.
                        if (!existsNotifyLocation(userJourneyId)) {
                            notifyUsers?.add(
                                NotifyLocation(
                                    otherUserLocation,
                                    userJourneyId
                                )
                            )
                        } else {
                            updateNotifyLocation(userJourneyId, otherUserLocation)
                        }
                    }
                } catch (e: Exception) {
                    Timber.w(e, "Could not read other user position : %s", e.message)
                }
            }
        }

    }

    /**
     * The return inside forEach leaves the whole function on the first match.
     */
    private fun existsNotifyLocation(userJourneyId: String): Boolean {
        notifyUsers?.let { notifyUser ->
            notifyUser
                .filter { it.userJourneyId == userJourneyId }
                .forEach { return true }
        }
        return false
    }

    /**
     * Updates every matching entry. The receiver's add-or-update step keeps this to one.
     */
    private fun updateNotifyLocation(userJourneyId: String, location: Location?) {
        notifyUsers?.let { notifyUser ->
            notifyUser
                .filter { it.userJourneyId == userJourneyId }
                .forEach { it.location = location }
        }

    }

    companion object {
        const val INTENT_ID_JOURNEY = "journeyid"
        const val INTENT_UJ = "userjourney"
        const val INTENT_LOCATION = "location"
        const val INTENT_RIDESHARING_TYPE = "ridesharingtype"
        const val NOTIFICATION_ID = 999
        const val ACTION_STOP = "stop"
        const val USER_LOCATION = "USER_LOCATION"
        const val UPDATE_POSITION = "UPDATEPOSITION"
        const val STOP_GUIDANCE = "stop_guidance"
        /**
         * The status strings passed as the action of the server update.
         */
        const val START = "0"
        const val POSITION = "1"
        const val END = "2"
        const val DRIVERSTARTED = "DRIVERSTARTED"
        const val PASSENGERSTARTED = "PASSENGERSTARTED"
        const val PICKEDUP = "PICKEDUP"

        const val SMALLEST_METERS =
            10f //set the minimum displacement between location updates in meters
        const val FAST_LOCATION_FREQUENCY_FIVE_SEC: Long = 5000
        /**
         * Both values equal 30000 ms.
         */
        const val LOCATION_FREQUENCY_TWO_MIN = (30 * 1000).toLong()
        const val AUTOMATIC_LOCATION_UPDATE_PERIOD: Long = (30 * 1000).toLong()

        /**
         * Static, so it outlives a service instance. Retrofit callbacks write it and worker
         * threads read it.
         */
        var userJourney: UserJourney? = null

        /* Method to update the server with the last user location, the current user journey status and the user journey id */
        fun updateRide(location: Location?, @UpdateRideAction action: String, journeyId: String?) {
            // Fix times are epoch milliseconds, formatted in the default time zone. For example,
            // time 0 in a UTC zone gives "1970-01-01 00:00:00". A null location falls back to the
            // current time, but then no request is made below.
            val dateGps: String = location?.let {
                val gpsUtcTime = location.time
                val gpsDate = Date()
                gpsDate.time = gpsUtcTime
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(gpsDate)
            } ?: run {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            }

            location?.let {
                try {
                    // The position is sent as "latitude,longitude", for example "48.85,2.35",
                    // along with accuracy, speed and bearing.
                    val getLocationCall = Contents.get().instantService.updateRide(
                        action,
                        journeyId,
                        "${location.latitude},${location.longitude}",
                        location.accuracy,
                        location.speed,
                        location.bearing,
                        dateGps
                    )

                    // A response without a body, such as an error status, stores null in
                    // userJourney.
                    getLocationCall.enqueue(object : Callback<UserJourney> {

                        override fun onResponse(call: Call<UserJourney>, response: Response<UserJourney>) {
                            userJourney = response.body()
                        }

                        override fun onFailure(call: Call<UserJourney>, t: Throwable) {
                            Timber.w(t)
                        }
                    })
                } catch (ex: Exception) {
                    // Exceptions thrown while building the call are logged with the status that
                    // was being sent.
                    Timber.d(ex, "UpdateRide FAILED ! Status : %s", action)
                }
            }
        }
    }
}
