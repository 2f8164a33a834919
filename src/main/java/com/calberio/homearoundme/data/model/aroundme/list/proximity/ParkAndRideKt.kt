/*
 * Maps a place-layer park-and-ride record into the ParkAndRide list item, merging in the caller's
 * distance, brand, actions and categories.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * The place's own distance wins, and the parameter only fills a null: null with 300 gives 300. The
 * Triple is read as primary action, secondary list, then info action. modeImageName is fixed to
 * null and fetchedMoreInfo stays false.
 */
internal fun Place.ParkAndRide.toParkAndRide(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
) = ParkAndRide(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    brand = brand,
    categories = categories,
    description = description,
    modeImageName = null,
    name = name,
    address = address,
    priceInfo = priceInfo,
    capacity = capacity,
    capacityPRM = capacityPRM,
    isAvailable = isAvailable,
    availableParks = availableParks,
)
