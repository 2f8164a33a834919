/*
 * Maps a PointOfInterestResponse to Place.PointOfInterest: some nullable fields fall back to
 * defaults, others are asserted with !!. The same name, id and coordinates also build the Poi
 * passed with the actions to toPlaceTypeAction.
 */
package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.webservice.actions.data.toPlaceTypeAction

/**
 * Throws NullPointerException if id, coordinates.lat/lon, subCategory.id or
 * subCategory.category.id is missing, and the Poi name needs subCategory.category when name is
 * null. A null name becomes the category label or empty: label "Cafe" gives "Cafe". Poi id prefers
 * gisTypeId: gisTypeId null, id "7" gives "7".
 */
fun PointOfInterestResponse.toPointOfInterest() = Place.PointOfInterest(
    id = id!!,
    gisTypeId = gisTypeId,
    latLng = LatLng(coordinates?.lat!!, coordinates.lon!!),
    distance = distance,
    name = name ?: subCategory?.category?.label.orEmpty(),
    typeActions = actions.toPlaceTypeAction(
        parentId = id,
        poi = Poi(
            name = name ?: subCategory!!.category!!.label.orEmpty(),
            id = gisTypeId ?: id,
            latLng = LatLng(coordinates!!.lat!!, coordinates.lon!!)
        ),
        taggingInfo = TaggingInfo(isFreeFloatingVehicle = false)
    ),
    description = description,
    brandId = operatorId,
    category = Place.PointOfInterest.Category(
        id = PointOfInterestSubCategory.fromString(subCategory?.category?.id!!),
        label = subCategory.category!!.label
    ),
    subCategory = Place.PointOfInterest.Category(
        id = PointOfInterestSubCategory.fromString(subCategory!!.id!!),
        label = subCategory.label
    ),
    city = city.orEmpty(),
    address = address.orEmpty(),
    isAFavorite = false
)
