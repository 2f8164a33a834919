/*
 * Drives SchedulesNotificationEditViewModel for line L1, with a fixed line store and a
 * FakeAlerting that serves a given subscription list and records adds and updates. loaded waits
 * for the first state past Loading. The save tests set every day and wait until the state shows
 * that, then collect saveStatus while commit runs, so the boolean they read belongs to that one
 * commit.
 */
package com.calberio.feature.schedules.notifications

import android.Manifest
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.instantbase.alerting.SuspendingAlertingManagerInjectable
import com.calberio.feature.schedules.common.data.SubscriptionDays
import com.calberio.instantbase.model.alerting.AlertingRequestBodySubscription
import com.calberio.instantbase.model.alerting.AlertingSchedule
import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import com.calberio.instantbase.model.alerting.AlertingSubscription
import com.calberio.instantbase.model.line.Line
import com.calberio.ktulu.schedules.line.LineStoreRepository
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.schedules.model.Maps
import com.calberio.ktulu.schedules.model.Mode
import com.calberio.sdktagmanager.SDKTagManager
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A favourite line's notification days: shown from the alerting subscription, saved back to it. */
@RunWith(RobolectricTestRunner::class)
class SchedulesNotificationEditViewModelTest {

    /**
     * Ignores the key and emits one Data response with its fixed value, so the line for L1 is
     * always found.
     */
    private class FixedStore<K : Any, V : Any>(private val value: V) : Store<K, V> {
        override fun stream(request: StoreRequest<K>): Flow<StoreResponse<V>> =
            flowOf(StoreResponse.Data(value, ResponseOrigin.Fetcher))
        override suspend fun clear(key: K) = Unit
        override suspend fun clearAll() = Unit
    }

    private val lines = object : LineStoreRepository {
        override val lines: Store<Unit, kotlin.Result<List<LineWithDirection>>> = FixedStore(kotlin.Result.success(emptyList()))
        override val linesWithoutDirections: Store<Unit, kotlin.Result<List<com.calberio.ktulu.schedules.model.Line>>> =
            FixedStore(kotlin.Result.success(emptyList()))
        // Only line matters for this screen. It yields a bus line with id L1, which the loaded
        // state then exposes as state.line.
        override val line: Store<String, kotlin.Result<LineWithDirection>> = FixedStore(
            kotlin.Result.success(LineWithDirection("L1", "1", "Line 1", null, Mode.BUS, "#FF0000", null, null, emptyList(), null, null))
        )
        override val lineMaps: Store<String, kotlin.Result<List<Maps>>> = FixedStore(kotlin.Result.success(emptyList()))
    }

    /**
     * getSubscriptions always succeeds with the list it was given. Adds record the line id,
     * updates keep the request body unless updateFails is set, and removal always succeeds.
     */
    private class FakeAlerting(
        private val subscriptions: List<AlertingSubscription>,
        private val updateFails: Boolean = false,
    ) : SuspendingAlertingManagerInjectable {
        val added = mutableListOf<String>()
        var updated: AlertingRequestBodySubscription? = null
        override suspend fun getSubscriptions(): Result<AlertingSubscriberResponse> =
            Result.success(AlertingSubscriberResponse(subscriptions = subscriptions))
        override suspend fun addSubscriptionsForLine(lineId: String, requestBody: AlertingRequestBodySubscription?): Result<Unit> {
            added += lineId
            return Result.success(Unit)
        }
        override suspend fun updateSubscriptionsForLine(lineId: String, requestBody: AlertingRequestBodySubscription): Result<Unit> {
            // Returning before updated is assigned leaves updated null, so a rejected save leaves
            // no recorded request body.
            if (updateFails) return Result.error(IllegalStateException("rejected"))
            updated = requestBody
            return Result.success(Unit)
        }
        override suspend fun removeSubscriptionsForLineId(lineId: String): Result<Unit> = Result.success(Unit)
        /**
         * A line counts as subscribed when any given subscription's line has its id. With an empty
         * list, no line is subscribed.
         */
        override fun isLineSubscribedForAlerting(lineId: String): Boolean = subscriptions.any { it.line?.id == lineId }
    }

    /**
     * The view model is bound to line L1 through the line_id entry of the SavedStateHandle.
     */
    private fun viewModel(alerting: FakeAlerting) = SchedulesNotificationEditViewModel(
        SavedStateHandle(mapOf("line_id" to "L1")),
        lines,
        alerting,
        SDKTagManager(null, null, null, null, null, null),
    )

    private fun loaded(vm: SchedulesNotificationEditViewModel) = runBlocking {
        // first suspends until a state other than Loading arrives. The 5 s timeout turns a stuck
        // load into a TimeoutCancellationException instead of a hung test.
        withTimeout(5_000) { vm.state.first { it !is SchedulesNotificationEditState.Loading } }
    }

    @Test
    fun weekdaySubscriptionOfTheLineShowsAsWeekdays() {
        val line = Line().apply { id = "L1" }
        // A default AlertingSchedule in the line's subscription is read back as
        // SubscriptionDays.weekdays().
        val weekdays = AlertingSchedule()
        val vm = viewModel(FakeAlerting(listOf(AlertingSubscription(line = line, schedules = listOf(weekdays)))))

        val state = loaded(vm) as SchedulesNotificationEditState.Data
        assertEquals("L1", state.line.id)
        assertEquals(SubscriptionDays.weekdays(), state.subscriptionDays)
    }

    @Test
    fun savingEveryDaySubscribesTheLineFirst() {
        // Grants POST_NOTIFICATIONS to the application, which is the context that commit receives
        // below.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val alerting = FakeAlerting(emptyList())
        val vm = viewModel(alerting)
        assertEquals(SubscriptionDays.none(), (loaded(vm) as SchedulesNotificationEditState.Data).subscriptionDays)

        vm.updateState(SubscriptionDays.all())
        // Waiting for the all-days state means commit works on the new selection, not on the
        // none() loaded before it.
        runBlocking { withTimeout(5_000) { vm.state.first { (it as SchedulesNotificationEditState.Data).subscriptionDays.isAll() } } }
        val saved = runBlocking {
            // UNDISPATCHED runs the collector until it suspends inside first, so it is already
            // subscribed to saveStatus before commit starts. A status emitted during commit
            // therefore cannot be missed.
            val status = async(start = CoroutineStart.UNDISPATCHED) { vm.saveStatus.first() }
            vm.commit(ApplicationProvider.getApplicationContext())
            withTimeout(5_000) { status.await() }
        }

        assertTrue(saved)
        // With no subscriptions at the start, L1 was unsubscribed, and commit added it as well as
        // sending the schedule update.
        assertEquals(listOf("L1"), alerting.added)
        val schedule = alerting.updated!!.schedules!!.single()
        // all() is sent as one schedule that covers 7 days and is marked active.
        assertEquals(7, schedule.days.size)
        assertTrue(schedule.isActive)
    }

    @Test
    fun aRejectedScheduleIsNotReportedAsSaved() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val vm = viewModel(FakeAlerting(emptyList(), updateFails = true))
        loaded(vm)

        vm.updateState(SubscriptionDays.all())
        runBlocking { withTimeout(5_000) { vm.state.first { (it as SchedulesNotificationEditState.Data).subscriptionDays.isAll() } } }
        val saved = runBlocking {
            val status = async(start = CoroutineStart.UNDISPATCHED) { vm.saveStatus.first() }
            vm.commit(ApplicationProvider.getApplicationContext())
            withTimeout(5_000) { status.await() }
        }

        // The failed update reports false on saveStatus, and the saving flag returns to false
        // afterwards rather than staying on.
        assertFalse(saved)
        assertFalse((vm.state.value as SchedulesNotificationEditState.Data).saving)
    }
}
