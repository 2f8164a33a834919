/*
 * Converts a place-layer ride-sharing park into the list model, settling distance and capacity
 * along the way.
 */
@file:JvmName("RideSharingParkKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * The place's own distance wins when non-null, with the argument as fallback; a capacity of -1
 * becomes null so no capacity block shows, and the Triple is read as primary, secondary and info
 * actions.
 */
internal fun Place.RideSharingPark.toRideSharingPark(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
) =
    RideSharingPark(
        id = id,
        distance = this.distance ?: distance,
        latLng = latLng,
        description = description,
        name = name,
        city = city,
        capacity = if (capacity == -1) null else capacity,
        brand = brand,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories
    )
