/*
 * Turns a charging-station place into the list item, deriving capacity and the socket set from the
 * place's EVSE data.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

internal fun Place.ChargingStation.toChargingStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
    fetchedMoreInfo: Boolean
): ChargingStation {
    // Capacity falls back to the EVSE count when the place gives none, so three EVSEs give 3;
    // connector standards from all EVSEs merge into one set.
    return ChargingStation(
        id,
        this.distance ?: distance,
        latLng,
        brand,
        actions.first,
        actions.second,
        actions.third,
        categories,
        fetchedMoreInfo,
        description,
        name,
        availability,
        capacity ?: evses.size,
        evses.map { it.connectors.map { c ->  c.standard }}.flatten().toSet(),
        realTime
    )
}
