package com.`is`.android.views.userjourneys

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.authentication.koin.AuthenticationServiceModules
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.R
import com.`is`.android.data.remote.InstantService
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.koin.idleUntil
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.ridesharing.RidesharingMenuItem
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendStandIn

/**
 * The ride-sharing menu's journeys tab for a signed-in user: it lists the user's journeys from the server (not the
 * one of status 3), and a journey opens in the waiting room, which loads it.
 */
@RunWith(RobolectricTestRunner::class)
class UserJourneysOnServerTest {

    private lateinit var standIn: BackendStandIn
    private val koin get() = GlobalContext.get()

    /**
     * The app's ride-sharing service as it runs on a device, where Retrofit answers on the main thread (on
     * Robolectric's JVM, which is no Dalvik, it would answer on OkHttp's threads, which have no looper).
     */
    private val deviceService = module {
        single<InstantService> {
            Retrofit.Builder().baseUrl(get<BaseUrlString.V2>().url).client(get<OkHttpClient>()).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build().create(InstantService::class.java)
        }
    }

    @Before
    fun start() {
        standIn = startAppAgainstStandIn(deviceService, *AuthenticationServiceModules().koinModules().toTypedArray())
        // The app starts signed in: the user's tokens of an earlier sign-in are stored.
        val user = standIn.network.users.first()
        runBlocking { koin.get<TokenRepository>().setUserToken(UserToken("expired", user.refreshToken, 0, "", "Bearer")) }
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theTabListsTheUsersJourneysAndAJourneyOpensInTheWaitingRoom() {
        // The user's ride-sharing profile, which the user repository reads when it starts.
        val users = koin.get<UserRepository>()
        idleUntil { users.getLegacyUser() != null }

        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        activity.navController.navigate(RidesharingMenuItem.trips.fragmentClass!!.java.newInstance())
        val journeyRows = {
            activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()
                .filter { it.findViewById<TextView>(R.id.from)?.text?.isNotEmpty() == true }
        }
        idleUntil { journeyRows().isNotEmpty() }
        assertEquals(listOf("Station" to "University"), journeyRows().map { it.text(R.id.from) to it.text(R.id.to) })

        // The month's row above them opens nothing.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map(list::getChildAt).single { it.findViewById<View>(R.id.monthText) != null }.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        journeyRows().single().performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("UJ-ADA-1", opened.getStringExtra(WaitingRoomActivity.INTENT_UJID))

        val waitingRoom = Robolectric.buildActivity(WaitingRoomActivity::class.java, opened).setup().get()
        val journey = waitingRoom.findViewById<View>(R.id.waitingroom_journey_container)
        idleUntil { journey.text(R.id.from_text).isNotEmpty() }
        assertEquals("Station" to "University", journey.text(R.id.from_text) to journey.text(R.id.to_text))
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
