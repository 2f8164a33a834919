/*
 * Signs in the server's first user by storing a token built from her refresh token, then drives
 * InstantUserService from Koin against BackendStandIn. It adds a vehicle and sees another network
 * id refused. It then reads her public profile, which carries the vehicle, alias and community,
 * looks the community up by id, deletes the vehicle and reads the profile again. Each call runs
 * synchronously through execute().
 */
package com.`is`.android.views.user.profile

import com.calberio.instantbase.model.user.Vehicle
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.data.token.TokenRepository
import com.`is`.android.data.remote.InstantUserService
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn

/** The ride-sharing profile's calls (the vehicle screen, the public profile, its community) on the account server. */
@RunWith(RobolectricTestRunner::class)
class RideSharingProfileOnServerTest {

    private lateinit var server: BackendStandIn
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aVehicleAddedByTheUserShowsOnItsPublicProfileUntilRemoved() {
        val user = server.network.users.first()
        // runBlocking makes the token be stored before the first service call.
        runBlocking { koin.get<TokenRepository>().setUserToken(UserToken("expired", user.refreshToken, 0, "", "Bearer")) }
        val service = koin.get<InstantUserService>()
        val networkId = server.network.id
        val car = Vehicle().apply { make = "Zoe"; brand = "Renault"; setColor("#FFFFFF"); nbSeats = 4 }

        assertTrue(service.addNewVehicle(networkId, car).execute().isSuccessful)
        // A network id other than the server's is answered 404, not added.
        assertEquals(404, service.addNewVehicle(networkId + 1, car).execute().code())

        // The profile path takes the user id as a string.
        val profile = service.user(user.id.toString()).execute().body()!!
        assertEquals("ada", profile.alias)
        // Only make and seat count are compared, so brand and colour are not checked.
        assertEquals(listOf("Zoe" to 4), profile.vehicles.map { it.make to it.nbSeats })
        assertEquals("University staff", service.getCommunity(profile.communityId).execute().body()!!.name)

        // single() fails unless the profile holds exactly one vehicle. Its id goes first, the
        // network id second.
        assertTrue(service.deleteVehicle(profile.vehicles.single().id, networkId).execute().isSuccessful)
        // After the delete, the profile lists no vehicles at all.
        assertEquals(emptyList<Vehicle>(), service.user(user.id.toString()).execute().body()!!.vehicles)
    }
}
