/*
 * Checks that usage tags queued through SendTagsBIUseCase are sent by SyncTagBIUseCase in one pass
 * and that a second sync finds nothing left to send. start launches the server with the collector
 * module and loads the network before each test, and the server's collectedTags list shows what
 * arrived.
 */
package com.calberio.bicollector

import com.calberio.bicollector.koin.biCollectorModule
import com.calberio.bicollector.usecases.SendTagsBIUseCase
import com.calberio.bicollector.usecases.SyncTagBIUseCase
import com.calberio.core.utilities.result.Result
import com.calberio.model.bicollector.data.BIContent
import com.calberio.model.bicollector.data.BITag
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

/** Usage tags collected on the device reach the server in one batch, and then no longer wait. */
@RunWith(RobolectricTestRunner::class)
class BITagsSyncTest {

    private lateinit var server: BackendStandIn
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = startAppAgainstStandIn(*biCollectorModule.toTypedArray())
        // fresh on a Store fetches from the source instead of the cache, so the network data is
        // loaded before any tag is sent.
        runBlocking { koin.get<NetworkRepository>().network.fresh(Unit) }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun collectedTagsAreSentOnce() = runBlocking {
        val send = koin.get<SendTagsBIUseCase>()
        send(BITag("search", listOf(BIContent("from", "home"))))
        send(BITag("journey", listOf(BIContent("mode", "tram"))))
        val sync = koin.get<SyncTagBIUseCase>()

        // The success value counts the tags sent: both queued tags go out in this single call.
        assertEquals(Result.Success(2), sync(10))
        // The server receives the tags in the order they were queued.
        assertEquals(listOf("search", "journey"), server.network.collectedTags)
        // Nothing is left to send.
        assertEquals(Result.Success(0), sync(10))
    }
}
