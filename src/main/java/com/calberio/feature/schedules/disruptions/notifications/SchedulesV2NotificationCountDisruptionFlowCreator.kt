/*
 * Provides a flow of the unseen disruptions for the given lines, reduced to their link ids for
 * notification counts.
 */
package com.calberio.feature.schedules.disruptions.notifications

import com.calberio.feature.interop.instantbase.notifcations.NotificationCountDisruptionFlowCreator
import com.calberio.ktulu.schedules.disruptions.DisruptionsRepository
import com.calberio.model.core.data.transport.DisruptionLinkId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SchedulesV2NotificationCountDisruptionFlowCreator(
    private val disruptionsRepository: DisruptionsRepository
) : NotificationCountDisruptionFlowCreator {
    override fun invoke(lines: List<String>): Flow<List<DisruptionLinkId>> {
        // Each list the repository emits is converted as a whole and in the same order, so an
        // empty list of unseen disruptions emits an empty id list.
        return disruptionsRepository.unseenDisruptions(lines).map { list ->
            list.map {
                DisruptionLinkId(it.id)
            }
        }
    }
}
