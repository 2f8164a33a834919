package com.`is`.android.views.launchnews

import com.`is`.android.data.launchnews.LaunchNewsRepository
import com.`is`.android.data.launchnews.datasource.LaunchNewsManager
import com.`is`.android.domain.launchnews.GetLaunchNewsUseCase
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn

/** The news shown at start: the server's news in force, each shown once. */
@RunWith(RobolectricTestRunner::class)
class LaunchNewsOnServerTest {

    private lateinit var server: BackendStandIn
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = startAppAgainstStandIn(launchNewsModule)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theNewsInForceShowsOnce() = runBlocking {
        val news = koin.get<GetLaunchNewsUseCase>()()!!
        assertEquals("NEWS-APP", news.id)
        assertEquals("https://transit-portal.example/app", news.moreInfoLink?.url)
        val picture = OkHttpClient().newCall(Request.Builder().url(news.picture).build()).execute()
        assertEquals("image/png", picture.use { it.header("Content-Type") })
        // The server leaves out the news that has ended; the winter one starts next week.
        assertEquals(listOf("NEWS-APP", "NEWS-WINTER"), koin.get<LaunchNewsRepository>().news?.map { it.id })

        // The screen records the news that it shows; none is left to show now.
        LaunchNewsManager.insert(news)
        assertEquals(null, koin.get<GetLaunchNewsUseCase>()())
    }
}
