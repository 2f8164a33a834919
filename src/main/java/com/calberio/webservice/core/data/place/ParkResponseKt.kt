/*
 * Maps a ParkResponse to the domain Place.Park, mirroring the park-and-ride conversion but tagging
 * actions with the park mode. id, lat, lon and name are forced non-null, so a payload missing any
 * of them throws NullPointerException.
 */
package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction

fun ParkResponse.toPark(): Place.Park {
    // The Poi id prefers gisTypeId and falls back to id only when gisTypeId is null. For example,
    // gisTypeId null and id "p1" give Poi id "p1". Missing capacities become -1 and missing free
    // spaces 0.
    return Place.Park(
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
                mode = Modes.PARK.mode,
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
