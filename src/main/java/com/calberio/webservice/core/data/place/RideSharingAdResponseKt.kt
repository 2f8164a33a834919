/*
 * Maps a RideSharingAdResponse onto the domain Place.RideSharingAd, copying its fields and
 * building its typed actions. The advert's position, and the Poi passed along with the actions,
 * come from the departure address and the driver's alias.
 */
package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction

/**
 * Each !! throws a NullPointerException when its value is missing, for example a null from.lat,
 * to.city, duration or walkDuration; gisTypeId, imageUrl, operatorId, departureTime and
 * description may stay null.
 */
internal fun RideSharingAdResponse.toRideSharingAd() = Place.RideSharingAd(
    id = id!!,
    gisTypeId = gisTypeId,
    latLng = LatLng(
        from?.lat!!,
        from?.lon!!
    ),
    distance = distance,
    name = user?.alias!!,
    imageUrl = user?.imageUrl,
    cityFrom = from?.city!!,
    cityTo = to?.city!!,
    addressFrom = from?.name!!,
    addressTo = to?.name!!,
    duration = duration!!,
    walkDuration = walkDuration!!,
    brandId = operatorId,
    departureTime = nextDepartureDate,
    description = description,
    typeActions = actions.toPlaceTypeAction(
        to?.id,
        id,
        poi = Poi(
            name = user?.alias!!,
            latLng = LatLng(
                from?.lat!!,
                from?.lon!!
            ),
            id = from?.id!!
        ),
        taggingInfo = TaggingInfo(
            mode = Modes.RIDESHARINGAD.mode,
            isRidesharingVehicle = false
        )
    )
)
