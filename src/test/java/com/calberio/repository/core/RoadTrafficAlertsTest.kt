package com.calberio.repository.core

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.repository.core.data.transport.trafficinfos.TrafficInfosRepository
import com.dropbox.android.external.store4.fresh
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn

/** The user's road-traffic alerts, read and changed on the server through the app's default client. */
@RunWith(RobolectricTestRunner::class)
class RoadTrafficAlertsTest {

    private lateinit var server: BackendStandIn
    /**
     * A getter, so GlobalContext is read on each use, after start has run; a plain val would be
     * read when the class is built, before Koin exists.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = startAppAgainstStandIn()
        runBlocking { koin.get<NetworkRepository>().network.fresh(Unit) }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aSignedInUsersAlertsAreReadAndChanged() = runBlocking {
        // Signed in earlier: the stored token has expired, so the app refreshes it first.
        val user = server.network.users.first()
        koin.get<TokenRepository>().setUserToken(UserToken("expired", user.refreshToken, 0, "", "Bearer"))
        val repository = koin.get<TrafficInfosRepository>()

        // fresh goes to the server, not the store's cache. If an error comes back, the cast throws
        // and the test fails.
        val alerts = (repository.subscriptions.fresh(Unit) as Result.Success).data
        assertEquals(listOf("north-ring" to true, "old-bridge" to false), alerts.map { it.themeKey to it.enabled })
        assertEquals("D4 - Old bridge", alerts[1].themeLabel)

        // Each flag is flipped and both start at hour 6: north-ring goes from true to false and
        // old-bridge from false to true.
        val changed = alerts.map { it.copy(enabled = !it.enabled, beginHour = 6) }
        assertEquals(Result.Success(Unit), repository.updateSubscriptions(changed))

        // Read with fresh again, so a cached copy can't hide whether the server kept the change.
        val reread = (repository.subscriptions.fresh(Unit) as Result.Success).data
        assertEquals(listOf("north-ring" to false, "old-bridge" to true), reread.map { it.themeKey to it.enabled })
        assertEquals(listOf(6, 6), reread.map { it.beginHour })
    }

    @Test
    fun withoutASignedInUserTheServerAsksToSignIn() = runBlocking {
        // No token was stored in this test, so the answer must be an error that carries HTTP
        // status 401.
        val answer = koin.get<TrafficInfosRepository>().subscriptions.fresh(Unit)

        assertEquals(401, (answer as Result.Error).code)
    }
}
