@file:JvmName("DisruptionsBoardAreasResponseKt")

package com.calberio.webservice.core.data.disruptions

import com.calberio.log.Timber
import com.calberio.model.core.data.disruptions.DisruptedArea
import com.calberio.model.core.data.disruptions.DisruptedSubnetwork
import com.calberio.model.core.data.transport.Disruption
import com.calberio.webservice.core.data.toDisruption

/**
 * A failing area or subnetwork is logged and dropped, so one bad entry never empties the whole
 * result.
 */
fun DisruptionsBoardAreasResponse.toDisruptedAreas(): List<DisruptedArea> =
    this.areas.mapNotNull { disruptedArea ->
        try {

            // A null area id or name throws here and the whole area is skipped.
            DisruptedArea(
                id = disruptedArea.id!!,
                name = disruptedArea.name!!,
                subnetworks = disruptedArea.subNetworks.mapNotNull {
                    try {
                        // The full disruption list is converted again for every subnetwork.
                        it.toDisruptionSubnetwork(this.disruptions.map { d -> d.toDisruption() })
                    } catch (e: Exception) {
                        // Logs the subnetwork by itself, so its area is still kept.
                        Timber.parser(DisruptionAreaSubnetworkResponse::class.simpleName ?: "Unknown", it, Exception(e))
                        null
                    }
                }
            )
        } catch (e: Exception) {
            Timber.parser(DisruptionsAreasResponse::class.simpleName ?: "Unknown", disruptedArea, Exception(e))
            null
        }
    }

private fun DisruptionAreaSubnetworkResponse.toDisruptionSubnetwork(disruptions: List<Disruption>): DisruptedSubnetwork {

    // A subnetwork id found in no top-level disruption is silently ignored; a disruption listed in
    // both currents and futures appears in both lists.
    val currentsDisruptions = disruptions.filterTo(arrayListOf()) {
        this@toDisruptionSubnetwork.disruptions?.currents.orEmpty().map { c -> c.id }.contains(it.id)
    }

    val futuresDisruptions = disruptions.filterTo(arrayListOf()) {
        this@toDisruptionSubnetwork.disruptions?.futures.orEmpty().map { c -> c.id }.contains(it.id)
    }

    // A null id or name throws; the caller catches it and drops this subnetwork.
    return DisruptedSubnetwork(
        id = id!!,
        name = name!!,
        current = currentsDisruptions,
        futures = futuresDisruptions
    )
}
