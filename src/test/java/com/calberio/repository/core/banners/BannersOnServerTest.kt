package com.calberio.repository.core.banners

import com.calberio.repository.core.data.transport.banners.BannersRepository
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
import java.time.Clock
import java.time.Duration

/** The home screen's banners: those that the server has in force now, less the ones that the user dismissed. */
@RunWith(RobolectricTestRunner::class)
class BannersOnServerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theBannersInForceShowUntilDismissed() = runBlocking {
        val banners = GlobalContext.get().get<BannersRepository>().banners
        val network = server.network

        assertEquals(listOf("Works at Market"), banners.fresh(network.id).map { it.title })

        // Next week the works are over and the winter timetable starts; once dismissed, it stays hidden.
        network.clock = Clock.offset(network.clock, Duration.ofDays(8))
        assertEquals(listOf("Winter timetable"), banners.fresh(network.id).map { it.title })
        GlobalContext.get().get<BannersRepository>().dismiss("BAN-WINTER")
        assertEquals(emptyList<String>(), banners.fresh(network.id).map { it.title })
    }
}
