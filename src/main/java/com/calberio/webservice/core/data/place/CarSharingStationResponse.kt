/*
 * Converts a car-sharing station response into Place.CarSharingStation. Each vehicle and the
 * station's own action lists go through toPlaceTypeAction with a Poi built from the station name
 * and coordinates. The station fields id, name, lat, lon and vehicles are forced with !!, so if
 * any of them is missing the call throws. A failure inside one vehicle is logged, and only that
 * vehicle is dropped.
 */
package com.calberio.webservice.core.data.place

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

fun CarSharingStationResponse.toCarSharingStation(): Place.CarSharingStation {
    // A missing capacity becomes -1 and the station Poi id falls back from gisTypeId to id.
    // vehicleCount counts the raw list, so three vehicles with one lacking a name give
    // vehicleCount 3 but only 2 entries in vehicles.
    return Place.CarSharingStation(
        id = id!!,
        gisTypeId = gisTypeId,
        latLng = LatLng(lat!!, lon!!),
        distance = distance,
        name = name!!,
        brandId = operatorId,
        description = description,
        address = address.setNullIfBlank(),
        fare = fare,
        vehicleCount = vehicles?.count() ?: -1,
        vehicles = vehicles!!.mapNotNull { vehicle ->
            try {
                // Id and name pass through setNullIfBlank and then !!, so a null result throws and
                // the catch skips this vehicle. Vehicle actions take the station id as parentId
                // and a Poi with only a name and coordinates.
                Place.CarSharingStation.Vehicle(
                    id = vehicle.id.setNullIfBlank()!!,
                    name = vehicle.name.setNullIfBlank()!!,
                    category = vehicle.category.setNullIfBlank(),
                    brand = vehicle.brand.setNullIfBlank(),
                    typeActions = vehicle.actions.toPlaceTypeAction(
                        parentId = id,
                        id = vehicle.id,
                        brandId = operatorId,
                        poi = Poi(
                            name = name,
                            latLng = LatLng(lat!!, lon!!)
                        )
                    ),
                    model = vehicle.model.setNullIfBlank(),
                    seats = vehicle.seats ?: 0,
                    batteryLevel = vehicle.batteryLevel,
                    autonomy = vehicle.autonomy,
                    info = vehicle.info,
                    plate = vehicle.plate,
                    distance = vehicle.distance,
                    engineType = vehicle.engineType,
                    quoteId = vehicle.quoteId,
                    priceInCents = vehicle.price?.amount,
                    currencyCode = vehicle.price?.currencyCode
                )
            } catch (e: Exception) {
                // Logging the VehicleResponse class and the raw vehicle and then returning null
                // lets mapNotNull drop just this entry, so the rest of the station still converts.
                Timber.logParseError(e, CarSharingStationResponse.VehicleResponse::class, vehicle)
                null
            }
        },
        vehiclesAction = vehiclesAction.toPlaceTypeAction(
            parentId = id,
            brandId = operatorId,
            poi = Poi(
                name = name,
                id = gisTypeId ?: id,
                latLng = LatLng(lat!!, lon!!)
            ),
            taggingInfo = TaggingInfo(mode = Modes.CARSHARINGSTATION.mode, false)
        ),
        typeActions = actions.toPlaceTypeAction(
            parentId = id,
            externalId = externalId,
            brandId = operatorId,
            poi = Poi(
                name = name,
                address = address,
                id = gisTypeId ?: id,
                latLng = LatLng(lat!!, lon!!)
            ),
            taggingInfo = TaggingInfo(mode = Modes.CARSHARINGSTATION.mode, false)
        ),
        capacity = capacity ?: -1
    )
}
