/*
 * Checks the road-alert subscriptions list by loading transportModule into Koin together with a
 * module that binds TrafficInfosRepository to Answering, whose Store replies with a fixed Result.
 * listShownFor loads both modules, resolves RoadAlertSubscriptionViewModel from Koin and drives
 * the main looper until listItems holds a value. Each test then reads listItems: one after a click
 * on a row, the other after an error with code 401.
 */
package com.calberio.feature.transport

import android.os.Looper
import com.calberio.core.utilities.result.Result
import com.calberio.feature.transport.roadalerts.RoadAlertSubscriptionViewModel
import com.calberio.feature.transport.roadalerts.adapter.SubscriptionItem
import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription
import com.calberio.repository.core.data.transport.trafficinfos.TrafficInfosRepository
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The road-alert subscriptions screen's list, through transportModule as the app loads it. */
@RunWith(RobolectricTestRunner::class)
class RoadAlertSubscriptionTest {

    /**
     * The Fetcher answers any key with the same Result, and updateSubscriptions reports success
     * whatever it is given.
     */
    private class Answering(answer: Result<List<TrafficInfoSubscription.Alert>>) : TrafficInfosRepository {
        override val subscriptions: Store<Unit, Result<List<TrafficInfoSubscription.Alert>>> =
            StoreBuilder.from(Fetcher.of { _: Unit -> answer }).build()

        override suspend fun updateSubscriptions(items: List<TrafficInfoSubscription.Alert>): Result<Unit> =
            Result.Success(Unit)
    }

    private fun listShownFor(answer: Result<List<TrafficInfoSubscription.Alert>>): RoadAlertSubscriptionViewModel {
        loadKoinModules(listOf(transportModule, module { single<TrafficInfosRepository> { Answering(answer) } }))
        val viewModel = GlobalContext.get().get<RoadAlertSubscriptionViewModel>()
        val until = System.currentTimeMillis() + 10_000
        // Idling the main looper runs the work posted to it, and the 20 ms sleep gives the Store's
        // fetch time off that thread. After 10 s the loop gives up, and listItems may still be
        // null.
        while (viewModel.listItems.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel
    }

    private fun alert(key: String, enabled: Boolean) =
        TrafficInfoSubscription.Alert(key, enabled, "12 - Ring road", 7, 9, listOf("MONDAY"))

    @Test
    fun subscriptionsAreListedAndAClickTogglesTheOneClicked() {
        // Alert a starts on and b starts off.
        val viewModel = listShownFor(Result.Success(listOf(alert("a", true), alert("b", false))))
        val rows = viewModel.listItems.value!!.filterIsInstance<SubscriptionItem.Location>()
        assertEquals(listOf("a", "b"), rows.map { it.value.themeKey })

        viewModel.onLocationClicked(rows[1])
        // Runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        val enabled = viewModel.listItems.value!!.filterIsInstance<SubscriptionItem.Location>().map { it.value.enabled }
        // Alert a is untouched, and b flips from off to on.
        assertEquals(listOf(true, true), enabled)
    }

    @Test
    fun anUnauthorisedAnswerAsksToLogIn() {
        val viewModel = listShownFor(Result.Error(IllegalStateException("401"), code = 401))
        assertEquals(listOf(SubscriptionItem.NotLogged), viewModel.listItems.value)
    }
}
