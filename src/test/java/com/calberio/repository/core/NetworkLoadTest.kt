/*
 * Starts the app against the BackendStandIn server with an earlier network already stored under
 * another name. It then fetches the network fresh and checks that the id, name, modes and bounds
 * come from the server. Finally it checks that the stored network was replaced.
 */
package com.calberio.repository.core

import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.data.transport.NetworkRepository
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

/** The start's network load: the server's network replaces the one stored at an earlier start. */
@RunWith(RobolectricTestRunner::class)
class NetworkLoadTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        // The stored name differs from the server's, so the last check can tell which network was
        // kept.
        server = startAppAgainstStandIn(earlierName = "Riverside (last year)")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theServersNetworkIsLoadedAndKept() = runBlocking {
        val repository = GlobalContext.get().get<NetworkRepository>()
        assertEquals("Riverside (last year)", repository.getLocalNetwork()!!.name)

        // fresh skips the cached value and asks the server.
        val network = repository.network.fresh(Unit)

        assertEquals(server.network.id to server.network.name, network.id to network.name)
        assertEquals(listOf(Modes.TRAM, Modes.BUS), network.modes)
        // The area that the network's stops cover.
        assertEquals(47.2, network.bounds.southwest.latitude, 1e-9)
        assertEquals(3.124, network.bounds.northeast.longitude, 1e-9)
        // Stored for the next start.
        assertEquals(server.network.name, repository.getLocalNetwork()!!.name)
    }
}
