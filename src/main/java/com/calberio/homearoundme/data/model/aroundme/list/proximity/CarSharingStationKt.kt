/*
 * Turns a car-sharing place into its proximity list item. Place fields are copied across, and the
 * caller's action triple is unpacked into the primary, secondary and info actions.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * The place's own distance wins, and the distance argument is used only when that is null.
 */
internal fun Place.CarSharingStation.toCarSharingStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
    fetchedMoreInfo: Boolean
) = CarSharingStation(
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
    address.setNullIfBlank(),
    fare,
    vehicleCount,
    capacity
)
