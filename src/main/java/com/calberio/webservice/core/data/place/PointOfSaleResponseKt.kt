/*
 * Maps a PointOfSaleResponse to Place.PointOfSale, passing operatorId both as the place's brandId
 * and to toPlaceTypeAction.
 */
package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.actions.data.toPlaceTypeAction

/**
 * Throws NullPointerException if id, lat, lon or name is missing; after those !! checks the Poi
 * reuses the same values smart-cast to non-null. Poi id prefers gisTypeId over id.
 */
fun PointOfSaleResponse.toPointOfSale() = Place.PointOfSale(
    id = id!!,
    gisTypeId = gisTypeId,
    latLng = LatLng(lat!!, lon!!),
    distance = distance,
    name = name!!,
    description = description,
    typeActions = actions.toPlaceTypeAction(
        brandId = operatorId,
        parentId = id,
        poi = Poi(
            name = name,
            id = gisTypeId ?: id,
            latLng = LatLng(lat, lon)
        ),
        taggingInfo = TaggingInfo(isFreeFloatingVehicle = false)
    ),
    brandId = operatorId,
    info = info
)
