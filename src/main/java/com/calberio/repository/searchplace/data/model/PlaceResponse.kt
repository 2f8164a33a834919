/*
 * Turns search-service place payloads into SearchPlace values for the app. toPlace reads the
 * response's type string and matches it against ISPlace.Type names. It then picks the first branch
 * whose type matches and whose nested object (stop area, address, park and so on) is present, and
 * that object supplies the name, city and coordinates. convertAddressType turns address results
 * into a finer SearchPlace.PlaceType based on the address's own type string. Operators are looked
 * up in the brands map by operator id, so callers must build that map first.
 */
package com.calberio.repository.searchplace.data.model

import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace
import com.calberio.webservice.core.data.CommercialModeResponse
import com.calberio.webservice.core.data.place.AddressResponse
import com.`is`.android.favorites.domain.ISPlace
import java.util.Locale

/**
 * Matching ignores case because the string is lowercased with Locale.ROOT, so "Stop_Area" becomes
 * "stop_area" and yields STOPAREA; a null type or any unlisted value such as "street" falls
 * through to ADDRESS.
 */
internal fun convertAddressType(address: AddressResponse): SearchPlace.PlaceType =
    when (address.type?.lowercase(Locale.ROOT)) {
        "poi", "site", "tourism" -> SearchPlace.PlaceType.SITE
        "city", "municipality", "administrative_region" -> SearchPlace.PlaceType.CITY
        "stoparea", "stop_area" -> SearchPlace.PlaceType.STOPAREA
        "stopplace" -> SearchPlace.PlaceType.STOPPLACE
        else -> SearchPlace.PlaceType.ADDRESS
    }

/**
 * Declared on a nullable receiver, but a null receiver, a missing required field (the !!
 * operators) or a response that matches no branch each end in an exception rather than a null
 * result.
 */
internal fun PlaceResponse?.toPlace(
    brands: Map<String, AppNetwork.Operator>,
): SearchPlace {
    // Fails at once with an explicit message instead of letting the first property access throw.
    val response = this ?: throw NullPointerException("Place could not be converted because it is null")
    val stopArea = response.stopArea
    val address = response.address
    val park = response.park
    val pointOfSale = response.pointOfSale
    val parkAndRide = response.parkAndRide
    val rideSharingStation = response.rideSharingStation
    val pointOfInterest = response.pointOfInterest
    val bikeSharingStation = response.bikeSharingStation
    val rideSharingPark = response.rideSharingPark
    // This is an exact, case-sensitive match on enum constant names, so a type such as "stopArea"
    // gives null; after that only the ride sharing station branch can still match, and everything
    // else reaches the final else.
    val type = ISPlace.Type.entries.firstOrNull { it.name == response.type }

    // Branches are tried top to bottom and the first whose condition holds wins, so their order
    // decides the result when a response carries more than one nested object.
    return when {
        (type in listOf(
            ISPlace.Type.STOPAREA,
            ISPlace.Type.STOP_AREA
        )) && stopArea != null -> {
            // SearchPlace.PlaceType.valueOf needs response.type to be an exact PlaceType constant
            // name as well; otherwise it throws IllegalArgumentException, and the same holds in
            // every later branch that uses it.
            SearchPlace(
                id = response.id!!,
                gisTypeId = response.gisTypeId,
                name = stopArea.name!!,
                city = stopArea.city,
                postalCode = stopArea.postalCode,
                latLng = LatLng(
                    stopArea.lat!!,
                    stopArea.lon!!
                ),
                type = SearchPlace.PlaceType.valueOf(response.type!!).name,
                brand = brands[stopArea.operatorId],
                place = SearchPlace.PlaceType.STOPAREA,
                modes = stopArea.modes.mapNotNull { it.parseSafeOrNull { Modes.fromEnumNullable(it) } },
                commercialModes = stopArea.commercialModes.mapNotNull {
                    // A commercial mode is built only when id, name and color are all present;
                    // entries for which parseSafeOrNull returns null are dropped by mapNotNull, so
                    // the list may be shorter than the source.
                    it.parseSafeOrNull<CommercialModeResponse, CommercialMode> { r ->
                        CommercialMode(
                            id = r.id!!,
                            name = r.name!!,
                            color = r.color!!,
                        )
                    }
                }
            )
        }
        type == ISPlace.Type.ADDRESS &&
                address != null -> {
            // Unlike the other branches, type and place come from convertAddressType, so a
            // response typed ADDRESS whose address type is "poi" ends up as SITE; no operator
            // lookup is done, so brand is null.
            SearchPlace(
                id = response.id!!,
                gisTypeId = response.gisTypeId,
                name = address.name!!,
                city = address.city,
                postalCode = address.postCode,
                latLng = LatLng(
                    address.lat!!,
                    address.lon!!
                ),
                type = convertAddressType(address).name,
                brand = null,
                place = convertAddressType(address),
                modes = address.modes.mapNotNull { it.parseSafeOrNull { Modes.fromEnumNullable(it) } },
            )
        }
        type == ISPlace.Type.PARK &&
                park != null -> {
            // An operatorId that is not a key in brands yields a null brand instead of an error.
            SearchPlace(
                id = response.id!!,
                gisTypeId = response.gisTypeId,
                name = park.name!!,
                city = park.city,
                latLng = LatLng(
                    park.lat!!,
                    park.lon!!
                ),
                type = SearchPlace.PlaceType.valueOf(response.type!!).name,
                brand = brands[park.operatorId],
                place = SearchPlace.PlaceType.PARK,
                modes = emptyList(),
            )
        }
        (type in listOf(
            ISPlace.Type.PARKANDRIDE,
            ISPlace.Type.PARK_AND_RIDE
        )) && parkAndRide != null -> {
            SearchPlace(
                id = response.id!!,
                gisTypeId = response.gisTypeId,
                name = parkAndRide.name!!,
                city = parkAndRide.city,
                latLng = LatLng(
                    parkAndRide.lat!!,
                    parkAndRide.lon!!
                ),
                type = SearchPlace.PlaceType.valueOf(response.type!!).name,
                brand = brands[parkAndRide.operatorId],
                place = SearchPlace.PlaceType.PARKANDRIDE,
                modes = emptyList(),
            )
        }
        (type in listOf(
            ISPlace.Type.RIDESHARINGPARK,
            ISPlace.Type.RIDE_SHARING_PARK
        )) && rideSharingPark != null -> {
            SearchPlace(
                id = response.id!!,
                gisTypeId = response.gisTypeId,
                name = rideSharingPark.name!!,
                city = rideSharingPark.city,
                latLng = LatLng(
                    rideSharingPark.lat!!,
                    rideSharingPark.lon!!
                ),
                type = SearchPlace.PlaceType.valueOf(response.type!!).name,
                brand = brands[rideSharingPark.operatorId],
                place = SearchPlace.PlaceType.RIDESHARINGPARK,
                modes = emptyList(),
            )
        }
        // This branch checks no type, so any response with a ride sharing station that skipped the
        // earlier branches lands here, even one typed POINTOFSALE that also has a point of sale.
        // Its city needs the station's address to be present, and it is reported with place
        // RIDESHARINGPARK.
        rideSharingStation != null -> {
            SearchPlace(
                id = response.id!!,
                gisTypeId = response.gisTypeId,
                name = rideSharingStation.name!!,
                city = rideSharingStation.address!!.city,
                latLng = LatLng(
                    rideSharingStation.lat!!,
                    rideSharingStation.lon!!
                ),
                type = SearchPlace.PlaceType.valueOf(response.type!!).name,
                brand = brands[rideSharingStation.operatorId],
                place = SearchPlace.PlaceType.RIDESHARINGPARK,
                modes = emptyList(),
            )
        }
        // A point of sale supplies no city, so city is always null for this branch.
        type == ISPlace.Type.POINTOFSALE &&
                pointOfSale != null -> {
            SearchPlace(
                id = response.id!!,
                gisTypeId = response.gisTypeId,
                name = pointOfSale.name!!,
                city = null,
                latLng = LatLng(
                    pointOfSale.lat!!,
                    pointOfSale.lon!!
                ),
                type = SearchPlace.PlaceType.valueOf(response.type!!).name,
                brand = brands[pointOfSale.operatorId],
                place = SearchPlace.PlaceType.POINTOFSALE,
                modes = emptyList(),
            )
        }
        // Coordinates come from the nested coordinates object; if it or either value is null, the
        // !! throws NullPointerException, and the sub-category id is required in the same way.
        type == ISPlace.Type.POINTOFINTEREST &&
                pointOfInterest != null -> {
            SearchPlace(
                id = response.id!!,
                gisTypeId = response.gisTypeId,
                name = pointOfInterest.name!!,
                city = pointOfInterest.city!!,
                latLng = LatLng(
                    pointOfInterest.coordinates?.lat!!,
                    pointOfInterest.coordinates?.lon!!
                ),
                type = SearchPlace.PlaceType.valueOf(response.type!!).name,
                brand = brands[pointOfInterest.operatorId],
                place = SearchPlace.PlaceType.POINTOFINTEREST,
                subCategoryId = pointOfInterest.subCategory!!.id!!,
                modes = emptyList(),
            )
        }
        (type in listOf(
            ISPlace.Type.BIKE_SHARING_STATION,
            ISPlace.Type.BIKESHARINGSTATION
        )) && bikeSharingStation != null -> {
            // Both spellings of the bike sharing type are accepted, and city is left null because
            // the station does not supply one.
            SearchPlace(
                id = response.id!!,
                gisTypeId = response.gisTypeId,
                name = bikeSharingStation.name!!,
                city = null,
                latLng = LatLng(
                    bikeSharingStation.lat!!,
                    bikeSharingStation.lon!!
                ),
                type = SearchPlace.PlaceType.valueOf(response.type!!).name,
                brand = brands[bikeSharingStation.operatorId],
                place = SearchPlace.PlaceType.BIKESHARINGSTATION,
                modes = emptyList(),
            )
        }
        // Secure bike parks carry their data on the place itself
        type == ISPlace.Type.SECUREBIKEPARK -> {
            // No nested object is checked here: the label, latitude and longitude on the response
            // itself must all be present, and type is fixed to SECUREBIKEPARK instead of being
            // parsed from response.type.
            SearchPlace(
                id = response.id!!,
                gisTypeId = response.gisTypeId,
                name = response.label!!,
                city = null,
                postalCode = null,
                latLng = LatLng(
                    response.latitude!!,
                    response.longitude!!
                ),
                place = SearchPlace.PlaceType.SECUREBIKEPARK,
                type = SearchPlace.PlaceType.SECUREBIKEPARK.name,
                brand = null,
                modes = emptyList(),
                commercialModes = emptyList(),
            )
        }

        else -> throw Exception("Could not get the place item")
    }

}
