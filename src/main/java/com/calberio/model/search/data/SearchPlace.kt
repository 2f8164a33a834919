/*
 * Describes a search result and converts it to and from Poi. The two conversions are not inverses:
 * going to Poi drops place, subCategoryId and commercialModes, and going back sets gisTypeId to
 * null.
 */
package com.calberio.model.search.data

import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes

data class SearchPlace(
    val id: String,
    val gisTypeId: String?,
    val brand: AppNetwork.Operator?,
    val type: String,
    val place: PlaceType,
    val name: String,
    val city: String?,
    val postalCode: String? = null,
    val latLng: LatLng,
    val subCategoryId: String? = null,
    val modes: List<Modes> = emptyList(),
    val commercialModes: List<CommercialMode> = emptyList()
) {
    enum class PlaceType {
        COMPANY,
        COMPANYPLACE,
        SITE,
        CITY,
        ADDRESS,
        EXTERNAL,
        EXTERNAL_LOCATION,
        STOPAREA,
        PARK,
        PARKANDRIDE,
        RIDESHARINGPARK,
        BIKESHARINGSTATION,
        CARSHARING,
        STOPPLACE,
        POINTOFSALE,
        POINTOFINTEREST,
        SECUREBIKEPARK
    }
}

/**
 * The Poi id prefers gisTypeId, so gisTypeId "G1" with id "X" gives "G1", and a null gisTypeId
 * gives "X"; only the brand's id is kept.
 */
fun SearchPlace.toPoi(): Poi = Poi(
    id = gisTypeId ?: id,
    name = name,
    city = city,
    postalCode = postalCode,
    type = type,
    latLng = latLng,
    modes = modes,
    brandId = brand?.id
)

/**
 * city must not be null or !! throws, and type must exactly match a PlaceType constant name or
 * valueOf throws; an unknown brandId gives a null brand.
 */
fun Poi.toSearchPlace(brands: Map<String, AppNetwork.Operator>) = SearchPlace(
    id = id,
    gisTypeId = null,
    city = city!!,
    brand = brands[brandId],
    type = type,
    place = SearchPlace.PlaceType.valueOf(type),
    name = name,
    postalCode = postalCode,
    latLng = latLng,
    modes = modes
)
