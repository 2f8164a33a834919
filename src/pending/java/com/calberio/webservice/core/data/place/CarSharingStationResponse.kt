package com.calberio.webservice.core.data.place

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Maps a station response to the domain model. Throws if id, lat, lon, name or the vehicles list
 * is null, so the caller has to handle a failed station.
 */
fun CarSharingStationResponse.toCarSharingStation(): Place.CarSharingStation {
    return Place.CarSharingStation(
        id = id!!,
        gisTypeId = gisTypeId,
        coordinate = LatLng(lat!!, lon!!),
        distance = distance,
        name = name!!,
        operatorId = operatorId,
        description = description,
        address = address.setNullIfBlank(),
        fare = fare,
        vehicleCount = vehicles?.count() ?: -1,
        vehicleList = vehicles!!.mapNotNull { vehicle ->
            try {
                // A vehicle with a blank or null id or name throws here and is dropped by
                // mapNotNull, so vehicleList can be shorter than vehicleCount.
                Place.CarSharingStation.Vehicle(
                    id = vehicle.id.setNullIfBlank()!!,
                    name = vehicle.name.setNullIfBlank()!!,
                    category = vehicle.category.setNullIfBlank(),
                    brand = vehicle.brand.setNullIfBlank(),
                    actions = vehicle.actions.toPlaceTypeAction(
                        id = id,
                        vehicleId = vehicle.id,
                        operatorId = operatorId,
                        poi = Poi(
                            name = name,
                            coordinate = LatLng(lat!!, lon!!)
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
                    fare = vehicle.price?.amount,
                    currency = vehicle.price?.currencyCode
                )
            } catch (e: Exception) {
                // The parse error is logged with the vehicle type and payload, then null skips
                // only this vehicle and not the whole station.
                Timber.logParseError(e, CarSharingStationResponse.VehicleResponse::class, vehicle)
                null
            }
        },
        actions = vehiclesAction.toPlaceTypeAction(
            id = id,
            operatorId = operatorId,
            poi = Poi(
                name = name,
                operatorId = gisTypeId ?: id,
                coordinate = LatLng(lat!!, lon!!)
            ),
            taggingInfo = TaggingInfo(mode = Modes.CARSHARINGSTATION.mode, false)
        ),
        bookingActions = actions.toPlaceTypeAction(
            id = id,
            externalId = externalId,
            operatorId = operatorId,
            poi = Poi(
                name = name,
                address = address,
                operatorId = gisTypeId ?: id,
                coordinate = LatLng(lat!!, lon!!)
            ),
            taggingInfo = TaggingInfo(mode = Modes.CARSHARINGSTATION.mode, false)
        ),
        capacity = capacity ?: -1
    )
}
