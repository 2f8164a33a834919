/*
 * Turns a line disruption response into two row lists for display: current disruptions, and future
 * ones grouped under headers. Only the first line in the response is read. Its disruption ids are
 * matched against the response's top-level disruptions, and MapDisruptionsToListItem then builds
 * the rows.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2.domain

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.transport.LineDisruptionInfo
import com.`is`.android.views.disruptions.linedisruptionsv2.ResolvedDisruptionGroup
import com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates.LineDisruptionItem

class ExtractDisruptionsFromResponse(
    private val mapToListItems: MapDisruptionsToListItem
) {

    operator fun invoke(res: Result<LineDisruptionInfo>): Output {
        if (res is Result.Success<LineDisruptionInfo>) {
            return res.data.lines.firstOrNull()?.let {
                // A group keeps each disruption whose id is among its links, in the order of the
                // top-level list rather than the order of the links.
                val groups = it.disruptions?.groupedFutures?.map { group ->
                    val linesIds = group.disruptionLinks.map { it.id }
                    ResolvedDisruptionGroup(
                        group.label,
                        res.data.disruptions.filter { disrup -> disrup.id in linesIds }
                    )
                } ?: emptyList()
                // A current id with no matching disruption is dropped.
                val currents = it.disruptions?.currents?.mapNotNull {
                    id -> res.data.disruptions.firstOrNull { disrup -> disrup.id == id.id }
                } ?: emptyList()
                return Output(
                    currents = mapToListItems.simple(currents),
                    futures = mapToListItems.grouped(groups)
                )
            } ?: Output(emptyList(), emptyList())
        }
        // A non-success result gives two empty lists, as does an empty lines list.
        return Output(emptyList(), emptyList())
    }

    data class Output(
        val currents: List<LineDisruptionItem>,
        val futures: List<LineDisruptionItem>
    )
}
