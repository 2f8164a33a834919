package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.webservice.actions.data.toPlaceTypeAction

/**
 * Throws NullPointerException if id, coordinates or its lat/lon, subCategory, its id, or its
 * category or category id is null. Without a name, the category label stands in, else an empty
 * string; the Poi ref prefers gisTypeId over id.
 */
fun PointOfInterestResponse.toPointOfInterest() = Place.PointOfInterest(
    id = id!!,
    placeGisId = gisTypeId,
    location = LatLng(coordinates?.lat!!, coordinates.lon!!),
    distance = distance,
    description = name ?: subCategory?.category?.label.orEmpty(),
    actions = toPlaceTypeAction(
        actions = actions,
        taggingId = id,
        poi = Poi(
            name = name ?: subCategory!!.category!!.label.orEmpty(),
            ref = gisTypeId ?: id,
            position = LatLng(coordinates!!.lat!!, coordinates.lon!!)
        ),
        taggingInfo = TaggingInfo(isFavorite = false)
    ),
    additionalInfo = description,
    operatorId = operatorId,
    category = Place.PointOfInterest.Category(
        type = PointOfInterestSubCategory.fromString(subCategory?.category?.id!!),
        label = subCategory.category!!.label
    ),
    subCategory = Place.PointOfInterest.Category(
        type = PointOfInterestSubCategory.fromString(subCategory!!.id!!),
        label = subCategory.label
    ),
    city = city.orEmpty(),
    address = address.orEmpty(),
    false
)
