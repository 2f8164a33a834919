/*
 * Exposes the user's favourite lines as a flow of their ids for notification counting.
 */
package com.calberio.feature.schedules.disruptions.notifications

import com.calberio.feature.interop.instantbase.notifcations.NotificationCountFavoriteLinesFlowCreator
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SchedulesV2NotificationCountFavoriteLinesFlowCreator(
    private val lineRepository: FavoriteLineRepository
) : NotificationCountFavoriteLinesFlowCreator {

    override fun invoke(): Flow<List<String>> {
        // Each list emitted by listenFavorites becomes a new id list in the same order, so an
        // empty favourites list emits an empty list.
        return lineRepository.listenFavorites().map { lines ->
            lines.map { it.id }
        }
    }
}
