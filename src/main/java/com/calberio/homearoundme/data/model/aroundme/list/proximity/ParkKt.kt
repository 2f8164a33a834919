/*
 * Maps a place-layer park record into a Park list item, adding the caller's distance, brand,
 * actions and categories.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * Unlike the park-and-ride mapper, this one passes fetchedMoreInfo through. A non-null place
 * distance such as 120 beats the parameter, and the parameter is used only when it is null. The
 * Triple fills the primary, secondary and info actions in that order.
 */
internal fun Place.Park.toPark(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
    fetchedMoreInfo: Boolean
) = Park(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    brand = brand,
    categories = categories,
    fetchedMoreInfo = fetchedMoreInfo,
    description = description,
    name = name,
    address = address,
    priceInfo = priceInfo,
    capacity = capacity,
    capacityPRM = capacityPRM,
    isAvailable = isAvailable,
    availableParks = availableParks,
)
