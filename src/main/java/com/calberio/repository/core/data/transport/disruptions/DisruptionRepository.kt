/*
 * Contract for disruption data: Store-backed notifiable and area disruptions, plus suspend calls
 * for line lookup, marking disruptions as seen and pruning them.
 */
package com.calberio.repository.core.data.transport.disruptions

import com.dropbox.android.external.store4.Store
import com.calberio.model.core.data.disruptions.DisruptedArea
import com.calberio.model.core.data.transport.DisruptionLinkId
import com.calberio.model.core.data.transport.Line
import java.util.Date

interface DisruptionRepository {

    /**
     * Keyed by line ids; emits the link ids of active disruptions.
     */
    fun getActiveNotifiableDisruptions(): Store<List<String>, List<DisruptionLinkId>>
    fun getBoardAreasDisruptions(): Store<Unit, List<DisruptedArea>>
    suspend fun markDisruptionAsSeen(id: String, endsAt: Date)
    suspend fun markDisruptionsAsAseen(disruptions: List<Pair<String, Date>>)
    suspend fun getLinesDisruption(lineIds: List<String>): List<Line>
    suspend fun clearDisruptionsBefore(before: Long)
}
