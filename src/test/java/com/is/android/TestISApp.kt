package com.`is`.android

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import com.`is`.android.koin.closeApp
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.`is`.android.domain.favorites.FavoritesManager
import org.koin.core.KoinApplication
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Robolectric runs this in place of the manifest's ISApp (it looks for "Test" + the application's name): the same
 * app, with Koin stopped after each test, since every test gets a fresh application where a process starts one. The
 * host gets what a phone has: its VM's name (Retrofit and OkHttp then call back on the main thread, as on a phone),
 * the device's id, and a network that reaches the internet. An exception left uncaught on the main thread, which ends
 * the app on a phone, fails the test in which it was thrown.
 */
class TestISApp : ISApp(), TestLifecycleApplication {
    /** The first exception left uncaught on the main thread, which would have ended the app on a phone. */
    private var crash: Throwable? = null

    override fun onCreate() {
        Looper.getMainLooper().thread.setUncaughtExceptionHandler { _, e -> crash = crash ?: e }
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val connectivity = getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        super.onCreate()
    }

    override fun beforeTest(method: Method) = Unit
    override fun prepareTest(test: Any) = Unit
    override fun afterTest(method: Method) {
        // The app that the test launched, left open when the test failed before closing it (the next tests' starts
        // would stick on it).
        closeApp()
        stopKoin()
        // The schedules SDK's own Koin (Ktulu), which a process starts once too, with the app's client of that time.
        Class.forName("com.calberio.ktulu.shared.KtuluContext").getDeclaredField("koinApplication").run {
            isAccessible = true
            (get(null) as KoinApplication?)?.close()
            set(null, null)
        }
        // The favourites' manager, which a process builds once from the Koin of that time.
        FavoritesManager::class.java.getDeclaredField("instance").run {
            isAccessible = true
            set(null, null)
        }
        // The app's contents (its database among them), which a process builds once.
        Contents::class.java.getDeclaredField("instance").run {
            isAccessible = true
            set(null, null)
        }
        // The app crashed during the test (or while it closed): the test fails with that crash.
        crash?.let { throw AssertionError("The app crashed: an exception uncaught on the main thread", it) }
    }

    private companion object {
        init {
            System.setProperty("java.vm.name", "Dalvik")
        }
    }
}

/**
 * The host is a phone with Google Play services: Google's availability check finds them (src/test/resources/
 * robolectric.properties names this shadow for every test). Robolectric's own play-services shadows are served only
 * up to 4.11.1, whose shadow provider lacks the reset that this Robolectric calls after each test.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesPhone {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/**
 * The phone's location: the location settings check that Google's settings client makes (the guidance's, before it
 * follows the phone) succeeds; the fused location provider's last and current location are the phone's last GPS fix
 * (the location manager's, which a test sets), and its updates are the location manager's GPS fixes as the phone moves
 * (a test simulates them), each handed to the callback on its looper; the geofencing client takes and removes the
 * guidance's geofences (src/test/resources/robolectric.properties names this shadow for every test).
 */
@Implements(LocationServices::class)
class LocationOnPhone {
    companion object {
        @JvmStatic
        @Implementation
        fun getSettingsClient(activity: Activity): SettingsClient = object : SettingsClient {
            override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
                Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null)))
            override fun isGoogleLocationAccuracyEnabled(): Task<Boolean> = Tasks.forResult(true)
            override fun getApiKey() = throw UnsupportedOperationException("No Google API on the host")
        }

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
                val gps = context.getSystemService(LocationManager::class.java)
                val callback = args?.firstOrNull { it is LocationCallback } as LocationCallback?
                when {
                    method.name == "requestLocationUpdates" && callback != null -> {
                        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
                        updates.put(callback, listener)?.let(gps::removeUpdates)
                        gps.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, args.firstOrNull { it is Looper } as Looper? ?: Looper.getMainLooper())
                    }
                    method.name == "removeLocationUpdates" && callback != null -> updates.remove(callback)?.let(gps::removeUpdates)
                }
                val fix = gps.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                Tasks.forResult(fix.takeIf { method.name == "getLastLocation" || method.name == "getCurrentLocation" })
            } as FusedLocationProviderClient

        /** The location manager's listeners that hand the fused location's updates to each callback. */
        private val updates = mutableMapOf<LocationCallback, LocationListener>()

        @JvmStatic
        @Implementation
        fun getGeofencingClient(context: Context): GeofencingClient = object : GeofencingClient {
            override fun addGeofences(request: GeofencingRequest, intent: PendingIntent): Task<Void> = Tasks.forResult(null)
            override fun removeGeofences(intent: PendingIntent): Task<Void> = Tasks.forResult(null)
            override fun removeGeofences(ids: List<String>): Task<Void> = Tasks.forResult(null)
            override fun getApiKey() = throw UnsupportedOperationException("No Google API on the host")
        }
    }
}
