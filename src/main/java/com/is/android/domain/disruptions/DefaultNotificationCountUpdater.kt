/*
 * Turns the flow of favorite line ids into a stream of notification badge states. Each new
 * favorites list cancels the previous disruption collection. If the list is non-empty, a new
 * collection starts whose disruption count becomes Hidden, Number or Dot. The detailed-count
 * switch is read once from a boolean resource per invoke call. Both collections are launched in
 * scopes built from the channelFlow's own context, so they end when the returned flow's collector
 * stops.
 */
package com.`is`.android.domain.disruptions

import android.content.Context
import com.calberio.feature.interop.instantbase.notifcations.NotificationCountDisruptionFlowCreator
import com.calberio.feature.interop.instantbase.notifcations.NotificationCountFavoriteLinesFlowCreator
import com.calberio.feature.interop.instantbase.notifcations.NotificationCountUpdater
import com.calberio.log.Timber
import com.`is`.android.R
import com.ncapdevi.fragnav.NotificationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DefaultNotificationCountUpdater(
    private val makeDisruptionFlow: NotificationCountDisruptionFlowCreator,
    private val makeFavoriteLinesIdFlow: NotificationCountFavoriteLinesFlowCreator,
    private val applicationContext: Context
) : NotificationCountUpdater {
    override fun invoke(): Flow<NotificationState> {
        // Cancelled before each new favorites list is handled, so only one disruption collection
        // feeds the channel at a time.
        var activeDisruptionFlow: Job? = null
        val shouldDisplayNumber =
            applicationContext.resources.getBoolean(R.bool.display_detailed_notification_count)
        val linesFlow = makeFavoriteLinesIdFlow()
        return channelFlow {
            linesFlow
                .onEach { lines ->
                    activeDisruptionFlow?.cancel()
                    if (lines.isNotEmpty()) {
                        Timber.i("We do have favorites")
                        activeDisruptionFlow =
                            makeDisruptionFlow(lines)?.onEach { disruptions ->
                                val state = when {
                                    disruptions.isEmpty() -> NotificationState.Hidden
                                    shouldDisplayNumber -> NotificationState.Number(disruptions.size)
                                    else -> NotificationState.Dot
                                }
                                Timber.i("Setting notification state to $state")
                                send(state)
                            }?.launchIn(CoroutineScope(currentCoroutineContext()))
                    } else {
                        Timber.i("Setting notification state to hidden because we have no favorites")
                        send(NotificationState.Hidden)
                    }
                }.launchIn(CoroutineScope(currentCoroutineContext()))
        }
    }
}
