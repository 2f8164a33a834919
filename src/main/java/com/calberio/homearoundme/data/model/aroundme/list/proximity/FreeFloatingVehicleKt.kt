package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * A distance carried by the place wins over the computed one; the vehicle has no mode image of its
 * own.
 */
internal fun Place.FreeFloatingVehicle.toFreeFloatingVehicle(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = FreeFloatingVehicle(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    brand = brand,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
    description = description,
    mode = mode,
    modeImageName = null,
    name = name,
    city = city,
    address = address,
    batteryLevel = batteryLevel,
    autonomy = autonomy,
    plateNumber = plateNumber,
    fare = fare,
    isReserved = isReserved,
    isDisabled = isDisabled,
    isLocked = isLocked,
)
