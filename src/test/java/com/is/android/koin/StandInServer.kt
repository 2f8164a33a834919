package com.`is`.android.koin

import android.os.Looper
import androidx.preference.PreferenceManager
import com.calberio.core.koin.coreModule
import com.calberio.core.koin.networkModules
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.location.google.koin.LocationModule
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.repository.core.data.transport.NetworkLocalDataSource
import com.calberio.repository.core.koin.coreModules
import com.`is`.android.appModule
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.BackendStandIn
import java.time.Duration

/**
 * Starts the backend stand-in for the running app (its address goes into the app's address setting) and loads the
 * app's modules that reach the server (appModule gives the account server's URL, remoteDataSourceModule the
 * services' base URLs and services), with the Google location
 * feature's module (the default client's BiInterceptor resolves FusedLocationClient, which needs its location
 * services), and [extra] ones of the job under test.
 *
 * The app starts as one that stored the server's network at an earlier start, under [earlierName], in place of the
 * network that the tree bundles (src/main/assets/json/network.json; AppNetworkManager reads the stored or bundled
 * one). The network manager keeps the network that it read first (only the main screen's start, which doesn't run
 * here, calls its updateCurrentNetwork), so jobs that read it see that earlier one.
 */
fun startAppAgainstStandIn(vararg extra: Module, earlierName: String? = null): BackendStandIn {
    val app = RuntimeEnvironment.getApplication()
    val standIn = BackendStandIn.start(app)
    // The server's network, as an earlier start read and stored it.
    val answer = OkHttpClient().newCall(Request.Builder().url(standIn.url + "InstantCore/v1/networks").build()).execute()
    val earlier = JsonParser.parseString(answer.use { it.body!!.string() }).asJsonObject.getAsJsonArray("networks")[0].asJsonObject
    earlierName?.let { earlier.addProperty("name", it) }
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString(NetworkLocalDataSource.PREF_NETWORK, earlier.toString()).commit()
    loadKoinModules(listOf(coreModule) + networkModules + coreModules + LocationModule().koinModules() + appModule + remoteDataSourceModule + extra)
    return standIn
}

/** Runs the main looper until [done] holds, for 20 seconds at most: the stand-in answers on other threads. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue("timed out", done())
}

/** Follows the signed-in user as the profile screen does, on the main thread, until [done] holds. */
fun idleUntilSignedInUser(done: (UserInfo.Default?) -> Boolean) {
    var user: UserInfo.Default? = null
    val following = CoroutineScope(Dispatchers.Main).launch {
        GlobalContext.get().get<GetUserUseCase>()().collect { user = it }
    }
    idleUntil { done(user) }
    following.cancel()
}

/** Lets the main looper run [rounds] times 50 ms of its clock, with a short real pause for the app's other threads. */
fun settle(rounds: Int = 20) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    Thread.sleep(10)
}
