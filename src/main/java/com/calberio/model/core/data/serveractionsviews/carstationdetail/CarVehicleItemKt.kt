/*
 * Maps a car-sharing station's vehicle from the place model into the list item, copying fields one
 * to one.
 */
package com.calberio.model.core.data.serveractionsviews.carstationdetail

import com.calberio.model.core.data.place.Place

/**
 * The item's description is filled from the vehicle's category.
 */
fun Place.CarSharingStation.Vehicle.convertToCarVehicleItem() = CarVehicleItem(
  id = id,
  name = name,
  brand = brand,
  model = model,
  description = category,
  distance = distance,
  autonomy = autonomy,
  batteryLevel = batteryLevel,
  plate = plate,
  engineType = engineType,
  priceInCents = priceInCents,
  currencyCode = currencyCode,
  typeActions = typeActions
)
