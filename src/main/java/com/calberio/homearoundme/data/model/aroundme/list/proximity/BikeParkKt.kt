/*
 * Maps a Place.BikePark from the place model into the around-me BikePark row.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import android.content.res.Resources
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.`is`.android.sharedextensions.setNullIfBlank
import com.calberio.core.R as CoreR

/**
 * The place's own distance wins over the one passed in, and the action triple unpacks in order as
 * primary action, secondary list and info action. When setNullIfBlank returns null, the name
 * becomes the localized bike park string. Capacity is copied as is, so -1 still means unknown.
 */
fun Place.BikePark.toBikePark(
    resources: Resources,
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = BikePark(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    brand = brand,
    categories = categories,
    description = description,
    name = name.setNullIfBlank() ?: resources.getString(CoreR.string.bike_park),
    capacity = capacity,
)
