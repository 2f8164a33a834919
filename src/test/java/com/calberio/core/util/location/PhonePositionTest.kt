package com.calberio.core.util.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.calberio.location.geofence.model.Geofence
import com.calberio.location.google.geofence.toGoogle
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.koin.startAppAgainstStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import standin.server.BackendStandIn

/**
 * The position that the app's screens start from: the phone's GPS fix once the user allows it, kept only inside the
 * network for the in-network position, and the network's own position while there is none.
 */
@RunWith(RobolectricTestRunner::class)
class PhonePositionTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theGpsFixOnceAllowedElseTheNetworksPosition() {
        val app = RuntimeEnvironment.getApplication()
        val client = GlobalContext.get().get<FusedLocationClient>()
        val networkPosition = GlobalContext.get().get<AppNetworkManager>().network.position!!
        val gps = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(47.2100, 3.1160))

        // Not allowed yet: the network's position.
        assertEquals(networkPosition, client.getFastLastOrNetworkPosition())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(LatLng(47.2100, 3.1160), client.getFastLastPositionInBounds())

        // Away from the network: the fix is still the phone's position, but not one inside the network.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.8566, 2.3522))
        assertNull(client.getFastLastPositionInBounds())
        assertEquals(LatLng(48.8566, 2.3522), client.getFastLastOrNetworkPosition())
    }

    /** A geofence of an hour, made with the phone up for a day, registers with the platform to end in an hour. */
    @Test
    fun aGeofenceRegistersToEndWhenItsDurationRunsOut() {
        ShadowSystemClock.advanceBy(Duration.ofDays(1))
        val geofence = Geofence.Builder().setRequestId("step").setCircularRegion(47.2100, 3.1160, 100f)
            .setExpirationDuration(3_600_000).setTransitionTypes(3).build()
        assertEquals(SystemClock.elapsedRealtime() + 3_600_000, geofence.toGoogle().expirationTime)
    }

    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        time = System.currentTimeMillis()
    }
}
