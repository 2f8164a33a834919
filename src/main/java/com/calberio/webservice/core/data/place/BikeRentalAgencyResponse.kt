/*
 * Maps a parsed bike rental agency response onto the domain Place.BikeRentalAgency, turning its
 * actions into place-type actions that point back at the agency.
 */
package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.actions.data.toPlaceTypeAction

/**
 * Throws NullPointerException when id, lat, lon, name or address is null; a missing capacity
 * becomes -1, and arguments follow the constructor's positional order.
 */
fun BikeRentalAgencyResponse.toBikeRentalAgency(): Place.BikeRentalAgency =
    Place.BikeRentalAgency(
        id!!,
        gisTypeId,
        LatLng(lat!!, lon!!),
        distance,
        name!!,
        operatorId,
        actions.toPlaceTypeAction(
            id,
            null,
            brandId = operatorId,
            // The agency itself is the action's point of interest; its id falls back to the agency id
            poi = Poi(name, latLng = LatLng(lat!!, lon!!), id = gisTypeId ?: id),
            taggingInfo = TaggingInfo(isFreeFloatingVehicle = false)
        ),
        description,
        address!!,
        capacity ?: -1
    )
