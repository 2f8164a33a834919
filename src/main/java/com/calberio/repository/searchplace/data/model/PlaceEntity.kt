/*
 * PlaceEntity holds a SearchPlace in flat form, with its modes and commercial modes as
 * comma-joined strings, its place type as the enum name and its brand as an id. toPlaceDb flattens
 * a place and stamps it with the current time. toPlace rebuilds the place, looking the brand up in
 * the given map and parsing each list entry, and drops any entry that throws.
 */
package com.calberio.repository.searchplace.data.model

import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace

data class PlaceEntity(
    val id: String,
    val gisTypeId: String?,
    val name: String,
    val city: String?,
    val postalCode: String?,
    val latLng: LatLng,
    val type: String,
    val placeType: String,
    val brandId: String?,
    val insertedDate: Long?,
    val modes: String,
    val commercialModes: String?,
    val subCategoryId: String?,
) {
    companion object
}

/**
 * The brand is null when brandId is null or is not a key in brands. valueOf throws if the stored
 * placeType matches no PlaceType constant.
 */
internal fun PlaceEntity.toPlace(brands: Map<String, AppNetwork.Operator>): SearchPlace {
    return SearchPlace(
        id = id,
        gisTypeId = gisTypeId,
        brand = brands[brandId],
        type = type,
        place = SearchPlace.PlaceType.valueOf(placeType),
        name = name,
        city = city,
        postalCode = postalCode,
        latLng = latLng,
        subCategoryId = subCategoryId,
        modes = modes.trim()
            .splitToSequence(",")
            .toList()
            .mapNotNull { mode ->
                try {
                    Modes.fromEnumNullable(mode)
                } catch (e: Exception) {
                    // This code is done for safety if the lib can't deserialize the modes.
                    Timber.e(e, String::class.simpleName ?: "Unknown", mode)
                    // Returning null lets mapNotNull drop just this entry, so the rest of the list
                    // survives.
                    null
                }
            },
        commercialModes = (commercialModes?.trim()?.splitToSequence(",") ?: emptySequence())
            .toList()
            .filterNot { mode -> mode.isBlank() }
            .mapNotNull { mode ->
                try {
                    // Only the id comes back from storage; the other two arguments get fixed
                    // values. A null or blank column gives an empty list, and blank entries are
                    // skipped.
                    CommercialMode(mode, "", "#000000")
                } catch (e: Exception) {
                    // This code is done for safety if the lib can't deserialize the commercialModes.
                    Timber.e(e, String::class.simpleName ?: "Unknown", mode)
                    null
                }
            }
    )
}

/**
 * insertedDate is set to the current time on every call, so saving the same place again refreshes
 * it.
 */
internal fun SearchPlace.toPlaceDb(): PlaceEntity {
    return PlaceEntity(
        id = id,
        gisTypeId = gisTypeId,
        name = name,
        city = city,
        postalCode = postalCode,
        latLng = latLng,
        type = type,
        placeType = place.toString(),
        insertedDate = System.currentTimeMillis(),
        subCategoryId = subCategoryId,
        brandId = brand?.id,
        modes = modes.joinToString(",") { mode ->
            mode.mode.toString()
        },
        commercialModes = commercialModes.joinToString(",") { mode ->
            mode.id
        }
    )
}
