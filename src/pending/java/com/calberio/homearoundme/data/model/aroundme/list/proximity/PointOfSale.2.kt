package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

import kotlin.Triple

/**
 * actions holds primary, secondary list and tertiary action, in that order, each copied to its own
 * field.
 */
internal fun Place.PointOfSale.toPointOfSale(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
): PointOfSale {
    // The distance carried by the place wins; the argument is used only when that is null.
    return PointOfSale(
        id = id,
        distance = this.distance ?: distance,
        latLng = latLng,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        tertiaryAction = actions.third,
        categories = categories,
        description = description,
        brand = brand,
        name = name,
        info = info
    )
}
