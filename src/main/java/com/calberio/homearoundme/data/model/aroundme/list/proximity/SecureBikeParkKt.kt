/*
 * Converts a place-layer secure bike park into the list model.
 */
@file:JvmName("SecureBikeParkKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * The place's distance is used when non-null, else the argument; stand counts pass through
 * unchanged so -1 still hides a block, and mode and modeImageName keep their defaults.
 */
internal fun Place.SecureBikePark.toSecureBikePark(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = SecureBikePark(
    id,
    distance = this.distance ?: distance,
    latLng,
    brand,
    actions.first,
    actions.second,
    actions.third,
    categories,
    description = description,
    name = name,
    city = city,
    secureBikeStands = secureBikeStands,
    coveredBikeStand = coveredBikeStands,
    address = address
)
