/*
 * Adds a line to favorites and subscribes it to alerts. It selects the line in the line store and
 * waits for the store to report a selected line. It copies that line into a Line and saves it in
 * the favorites repository. It then records an analytics event for the chosen days and registers
 * an alert subscription on those days. The body runs inside the result builder, where abort stops
 * it with a message.
 */
package com.calberio.feature.schedules.common.domain

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.result
import com.calberio.feature.interop.instantbase.alerting.SuspendingAlertingManagerInjectable
import com.calberio.feature.schedules.common.data.SubscriptionDays
import com.calberio.feature.schedules.notifications.toAlertingScheduleDays
import com.calberio.instantbase.model.alerting.AlertingRequestBodySubscription
import com.calberio.instantbase.model.alerting.AlertingSchedule
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.line.LineAction
import com.calberio.ktulu.schedules.line.LineSideEffect
import com.calberio.ktulu.schedules.line.LineState
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.shared.internal.Store
import com.calberio.log.Timber
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class AddLineToFavoritesUseCase(
    private val lineRepository: FavoriteLineRepository,
    private val alertingManager: SuspendingAlertingManagerInjectable,
    private val lineStore: Store<LineState, LineAction, LineSideEffect>,
    private val sdkTagManager: SDKTagManager
) {
    /**
     * Delegates the capacity check to the repository; invoke never consults it itself.
     */
    suspend fun couldAddMoreFavorites(): Boolean = lineRepository.couldAddMore()
    suspend operator fun invoke(
        lineId: String,
        days: SubscriptionDays
    ): Result<Unit> = result {
        // Dispatching before observing lets the wait below see the selection this action produces.
        lineStore.dispatch(LineAction.SelectLine(lineId))
        // Wait for the store to expose the selected line; failures are only logged
        val lineWithDirection = withTimeoutOrNull(20_000L) {
            runCatching {
                lineStore.observeState()
                    .first { it.selectedLine != null }
                    .selectedLine
            }.onFailure { Timber.i(it) }
                .getOrNull()
        } ?: abort("Could not find the selected line")
        // Copies the selected line's display fields and passes null for the last three constructor
        // arguments.
        val line = lineWithDirection.let {
            Line(
                it.id,
                it.number,
                it.name,
                it.imageName,
                it.mode,
                it.color,
                it.textColor,
                it.commercialMode,
                null,
                null,
                null
            )
        }
        // The favorite is saved before tracking and subscribing, so a failure in either later step
        // leaves it stored.
        lineRepository.add(line)
        sdkTagManager.track {
            setTags(buildTags {
                extra(
                    "choice" to when {
                        days.isAll() -> "everyday"
                        days.isSome() -> "some-days"
                        days.isNone() -> "never"
                        else -> "N/A"
                    }
                )
            })
            mixpanel(Events.FAVORITES_POPUP_LINES)
            batch(BatchEvents.FAVORITES_POPUP_LINES)
        }
        // Subscribes using the id of the line read from the store, not the lineId argument, with a
        // single schedule built from days.
        alertingManager.addSubscriptionsForLine(
            lineWithDirection.id,
            AlertingRequestBodySubscription(
                schedules = listOf(
                    AlertingSchedule(
                        days = days.toAlertingScheduleDays()
                    )
                )
            )
        )
    }

}
