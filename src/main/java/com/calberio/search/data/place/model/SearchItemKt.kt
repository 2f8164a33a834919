/*
 * Converts between the search API's SearchPlace model and the display-side SearchItem.Place, in
 * both directions. Going to Place, it builds a description from city and postal code and picks an
 * icon from the place type. Any Exception, including the one thrown for a null receiver, is logged
 * as a warning and turned into a null result. Going back, it copies the fields positionally and
 * leaves the second constructor argument null.
 */
package com.calberio.search.data.place.model

import com.calberio.log.Timber
import com.calberio.model.search.data.SearchPlace
import com.calberio.search.data.place.model.SearchItem.Place

fun SearchPlace?.toSearchPlace(): Place? {
    return try {
        // Throwing here sends null input through the same catch-and-log path, so callers get null
        // and a warning instead of a crash.
        if (this == null) throw NullPointerException("Place could not be converted because it is null")
        Place(
            this.id,
            name = this.name,
            description = if (this.postalCode.isNullOrBlank()) {
                // For example, city "Lyon" with postal code "69001" gives "Lyon (69001)", while a
                // null or blank postal code gives just the city, which may itself be null.
                this.city
            } else {
                "${this.city} (${this.postalCode})"
            },
            city = this.city,
            postalCode = this.postalCode,
            latLng = this.latLng,
            type = this.type,
            placeType = this.place,
            subCategoryId = this.subCategoryId,
            icon = when (this.place) {
                // This when is used as an expression and has no else branch, so every PlaceType
                // needs its own arm here.
                SearchPlace.PlaceType.ADDRESS -> Place.Icon.ADDRESS
                SearchPlace.PlaceType.STOPAREA -> Place.Icon.POI
                SearchPlace.PlaceType.PARK -> Place.Icon.PARK
                SearchPlace.PlaceType.PARKANDRIDE -> Place.Icon.PARK_AND_RIDE
                SearchPlace.PlaceType.RIDESHARINGPARK -> Place.Icon.RIDESHARINGPARK
                SearchPlace.PlaceType.COMPANY -> Place.Icon.COMPANY
                SearchPlace.PlaceType.CITY -> Place.Icon.CITY
                SearchPlace.PlaceType.SITE -> Place.Icon.SITE
                // Some types share an icon: COMPANYPLACE shows the company icon, and STOPPLACE and
                // both external kinds show the address icon.
                SearchPlace.PlaceType.COMPANYPLACE -> Place.Icon.COMPANY
                SearchPlace.PlaceType.BIKESHARINGSTATION -> Place.Icon.BIKESHARINGSTATION
                SearchPlace.PlaceType.CARSHARING -> Place.Icon.CARSHARING
                SearchPlace.PlaceType.POINTOFINTEREST -> Place.Icon.POINTOFINTEREST
                SearchPlace.PlaceType.POINTOFSALE -> Place.Icon.POINTOFSALE
                SearchPlace.PlaceType.SECUREBIKEPARK -> Place.Icon.SECUREBIKEPARK
                SearchPlace.PlaceType.STOPPLACE -> Place.Icon.ADDRESS
                SearchPlace.PlaceType.EXTERNAL, SearchPlace.PlaceType.EXTERNAL_LOCATION -> Place.Icon.ADDRESS
            },
            modes = this.modes,
            commercialModes = this.commercialModes,
            brand = this.brand,
        )
    } catch (e: Exception) {
        // Returning null lets callers drop items that fail to convert instead of failing the whole
        // result list.
        Timber.w(e, "Response item could not be converted to Place")
        null
    }
}

fun Place.toSearchPlace(): SearchPlace {
    // The arguments are positional, so their order must match the SearchPlace constructor, and the
    // second one is always null.
    return SearchPlace(
        this.id,
        null,
        this.brand,
        this.type,
        this.placeType,
        this.name,
        this.city,
        this.postalCode,
        this.latLng,
        this.subCategoryId,
        this.modes,
        this.commercialModes
    )
}
