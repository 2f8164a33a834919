package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * A distance carried by the place wins over the computed one; the counts keep the place's -1 for
 * unknown.
 */
internal fun Place.BikeSharingStation.toBikeSharingStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = BikeSharingStation(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    brand = brand,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
    description = description,
    isAFavorite = isAFavorite,
    name = name,
    capacity = capacity,
    stands = stands,
    bikes = bikes,
    eBikes = eBikes,
    mechanicalBikes = mechanicalBikes,
    status = status,
    fare = fare,
)
