/*
 * Converts a decoded park-and-ride response into the domain Place.ParkAndRide, mapping its actions
 * in the same pass. The actions are tagged with the park-and-ride mode and given a Poi built from
 * the same name and coordinates.
 */
package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction

/**
 * Throws NullPointerException if id, lat, lon or name is null, and does so before any action is
 * mapped, because arguments are evaluated in order.
 */
fun ParkAndRideResponse.toParkAndRide(): Place.ParkAndRide {
    // Missing capacities become -1 and missing free spaces 0. isAvailable is true only when
    // availability is exactly 1, so 1 gives true while null, 0 or 2 give false.
    return Place.ParkAndRide(
        id = id!!,
        gisTypeId = gisTypeId,
        latLng = LatLng(lat!!, lon!!),
        distance = distance,
        name = name!!,
        brandId = operatorId,
        typeActions = actions.toPlaceTypeAction(
            id,
            null,
            brandId = operatorId,
            poi = Poi(
                name = name,
                latLng = LatLng(lat, lon),
                id = gisTypeId ?: id
            ),
            taggingInfo = TaggingInfo(
                mode = Modes.PARKANDRIDE.mode,
                false,
            )
        ),
        description = description,
        address = address,
        priceInfo = priceInfo,
        capacity = capacity ?: -1,
        capacityPRM = capacityPRM ?: -1,
        isAvailable = availability == 1,
        availableParks = availableParks ?: 0,
    )
}
