/*
 * Foreground service that keeps turn-by-turn guidance running. On a START command it checks
 * location permissions, shows the guidance notification built by GuidingNotificationHelper, and
 * feeds location fixes into NavigationManagerWrapper every ten seconds. STOP ends only the
 * service, while STOP_NAVIGATION, sent by the notification's Stop action, also stops the
 * navigation. Every START path calls startForeground before it can stop, and onDestroy clears the
 * navigation manager and cancels the notification. The companion functions are the entry points
 * other code uses to start and stop the service.
 */
package com.`is`.android.nornetor.domain.feedback.notification

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.calberio.design.R as DesignR
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.model.Location
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest
import com.calberio.location.model.LocationResult
import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.nornetor.domain.NavigationManagerWrapper
import com.`is`.android.sharedextensions.isServiceRunning

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class GuidingService : Service() {
    object Command {
        const val START = "COMMAND_START"
        const val STOP = "COMMAND_STOP"
        const val STOP_NAVIGATION = "COMMAND_STOP_NAVIGATION"
    }

    private val navigationManager by inject<NavigationManagerWrapper>()
    private val mainActivityClass by inject<Class<out Activity>>(named("mainActivityClass"))
    private val channelId by inject<String>(named("guidingNotificationChannelId"))

    // Location
    private val mFusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(applicationContext)
    }

    /**
     * Only the last fix of each result is forwarded; a null result or a null location is ignored.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult?.getLastLocation()?.let { location ->
                navigationManager.updateLocation(location)
            }
        }
    }

    /**
     * This is a started-only service, so binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    private fun hasNotPermission(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED

    /**
     * Both location permissions are checked at runtime before any location call, so the
     * MissingPermission lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun startForeground(intent: Intent?) {
        // if fine location is not granted then don't start the service
        if (hasNotPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)) return stopUnstarted()
        // if coarse location is not granted then don't start the service
        if (hasNotPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION)) return stopUnstarted()

        // The deep link is rebuilt from the intent fields that startServiceInForeground wrote, so
        // a tap on the notification reopens the same journey. A null intent falls back to
        // NavigationDeepLink().
        val navigationDeepLink = intent?.run {
            NavigationDeepLink(
                uri = data, extra = getParcelableExtra<Parcelable>("deepLinkJourneyArgs"),
            )
        }
        // Without a navigation in progress, neither the instruction notification nor location
        // updates are started.
        val navigationProgress = navigationManager.currentNavigationProgress
        if (navigationProgress != null) {
            // skipNotify is true because startForeground posts the notification itself.
            val notification = GuidingNotificationHelper.NavigationInstructionBuilder(
                applicationContext, navigationProgress, channelId, navigationDeepLink ?: NavigationDeepLink(),
            ).build(applicationContext, mainActivityClass, true)?.build()
            startForeground(GuidingNotificationHelper.INSTRUCTIONS_NOTIFICATION_ID, notification)

            // The last known location is pushed once, so guidance can update before the first
            // periodic fix arrives.
            mFusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                location?.let { navigationManager.updateLocation(it) }
            }
            // The interval and the fastest interval are equal, so updates come about every 10 000
            // ms and no faster.
            val request = LocationRequest.create()
                .setInterval(UPDATE_INTERVAL_IN_MILLISECONDS)
                .setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
                .setPriority(100)

            // onStartCommand runs on the main thread, so Looper.myLooper() is the main looper and
            // callbacks reach navigationManager on that thread.
            mFusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.myLooper())
        } else stopUnstarted()
    }

    /**
     * After startForegroundService the system kills the app unless startForeground is called, even
     * when the service stops at once; so a start that cannot guide shows a plain notification, then stops.
     */
    private fun stopUnstarted() {
        startForeground(
            GuidingNotificationHelper.INSTRUCTIONS_NOTIFICATION_ID,
            NotificationCompat.Builder(applicationContext, channelId).setSmallIcon(DesignR.drawable.notification_icon).build(),
        )
        stopService()
    }

    /**
     * This path is reached from the notification's Stop action; it ends the guidance itself, not
     * only the service.
     */
    private fun stopNavigation() {
        navigationManager.stop()
        stopService()
    }

    /**
     * stopForeground(true) removes the notification, and location updates are removed before
     * stopSelf so the callback does not outlive the service.
     */
    private fun stopService() {
        stopForeground(true)
        mFusedLocationClient.removeLocationUpdates(locationCallback)
        // Stop the service
        stopSelf()
    }

    /**
     * Runs after every stopSelf path, so the navigation manager is cleared and the notification
     * cancelled however the service was stopped.
     */
    override fun onDestroy() {
        navigationManager.clear()
        GuidingNotificationHelper.cancelDirection(applicationContext)
        super.onDestroy()
    }

    /**
     * START_STICKY lets the system recreate the service with a null intent; a null or unknown
     * action matches no branch and does nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            Command.START -> startForeground(intent)
            Command.STOP -> stopService()
            Command.STOP_NAVIGATION -> stopNavigation()
        }
        return START_STICKY
    }

    companion object {
        /**
         * The desired interval for location updates. Inexact. Updates may be more or less frequent.
         */
        const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000

        /**
         * The fastest rate for active location updates. Updates will never be more frequent than this value.
         */
        const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000

        /**
         * The deep link is packed as data plus the deepLinkJourneyArgs extra, which
         * startForeground unpacks. startForegroundService obliges the service to call
         * startForeground soon, which every START path does. Start failures are logged, not
         * thrown.
         */
        fun startServiceInForeground(context: Context, deepLink: NavigationDeepLink) {
            try {
                val serviceIntent = Intent(context, GuidingService::class.java)
                serviceIntent.action = Command.START
                serviceIntent.data = deepLink.uri
                serviceIntent.putExtra("deepLinkJourneyArgs", deepLink.extra)
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        /**
         * Without the running check, startService would create the service only to stop it. STOP
         * stops the service but does not call navigationManager.stop.
         */
        fun stopService(context: Context) {
            if (!context.isServiceRunning(GuidingService::class.java)) return
            try {
                val serviceIntent = Intent(context, GuidingService::class.java)
                serviceIntent.action = Command.STOP
                context.startService(serviceIntent)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }
}
