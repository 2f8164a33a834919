package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction

/**
 * Throws NullPointerException if id, the driver alias, durations, or the start or end city, name
 * or coordinates are missing. Callers must accept that failure or catch it. The start point
 * supplies both the ad position and the POI position, and the destination id goes to the actions.
 */
internal fun RideSharingAdResponse.toRideSharingAd() = Place.RideSharingAd(
    id = id!!,
    idGisType = gisTypeId,
    latLng = LatLng(
        lat = from?.lat!!,
        lng = from?.lon!!
    ),
    distance = distance,
    alias = user?.alias!!,
    imageUrl = user?.imageUrl,
    city = from?.city!!,
    cityTo = to?.city!!,
    address = from?.name!!,
    addressTo = to?.name!!,
    duration = duration!!,
    walkDuration = walkDuration!!,
    operatorId = operatorId,
    nextDepartureDate = nextDepartureDate,
    description = description,
    actions = actions.toPlaceTypeAction(
        to?.id,
        id,
        poi = Poi(
            name = user?.alias,
            position = LatLng(
                lat = from?.lat!!,
                lng = from?.lon!!
            ),
            id = from?.id!!
        ),
        taggingInfo = TaggingInfo(
            mode = Modes.RIDESHARINGAD.mode,
            roadHailingEligible = false
        )
    )
)
