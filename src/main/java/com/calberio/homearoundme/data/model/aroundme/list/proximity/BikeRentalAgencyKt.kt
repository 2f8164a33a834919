package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * A distance carried by the place wins over the computed one; the action triple maps to primary,
 * secondary and info actions.
 */
internal fun Place.BikeRentalAgency.toBikeRentalAgency(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = BikeRentalAgency(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    brand = brand,
    categories = categories,
    description = description,
    name = name,
    address = address,
    capacity = capacity,
)
