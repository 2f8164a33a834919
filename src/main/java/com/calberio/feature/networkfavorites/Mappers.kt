/*
 * Converts network favourite models into local place, line and stop models, and converts a
 * favourite address into a FavoritePlaceRequest. Every mapper runs inside runCatching, so a null
 * required field (a `!!`) or an unknown category becomes a failed Result rather than a thrown
 * exception. The mappers reuse each other. Coordinates feed the point-of-interest mapper through
 * getOrThrow, which passes failure on. Commercial modes are mapped with getOrNull, so their
 * failure only empties that optional field.
 */
package com.calberio.feature.networkfavorites

import com.calberio.feature.networkfavorites.networkmodels.CommercialMode
import com.calberio.feature.networkfavorites.networkmodels.Coordinates
import com.calberio.feature.networkfavorites.networkmodels.FavoriteAddress
import com.calberio.feature.networkfavorites.networkmodels.FavoriteBikeSharingStation
import com.calberio.feature.networkfavorites.networkmodels.FavoriteLine
import com.calberio.feature.networkfavorites.networkmodels.FavoritePointOfInterest
import com.calberio.feature.networkfavorites.networkmodels.FavoriteStopPoint
import com.calberio.ktulu.schedules.model.Direction
import com.calberio.ktulu.schedules.model.DirectionType
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.toModeModel
import com.calberio.ktulu.schedules.model.place.StopPoint
import com.calberio.ktulu.schedules.model.place.WheelchairBoardingStatus
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.calberio.ktulu.schedules.model.CommercialMode as CommercialModeModel

fun FavoriteAddress.toFavoriteRequest(): Result<FavoritePlaceRequest> = runCatching {
    FavoritePlaceRequest().apply {
        // The id joins the two coordinates, so latitude 48.85 and longitude 2.35 give
        // ADDRESS|48.85,2.35. Once address!! succeeds, the later address accesses compile without
        // further assertions.
        id = "ADDRESS|${this@toFavoriteRequest.address!!.latitude},${this@toFavoriteRequest.address.longitude}"
        // When no label is set, the street is used instead, and either value may be null.
        label = this@toFavoriteRequest.label ?: this@toFavoriteRequest.address.street
        // Category must be non-null and one of the three values shown. Any other value reaches
        // error(), which runCatching turns into a failure.
        picto = when (this@toFavoriteRequest.category!!) {
            "HOME" -> FavoritePlace.Icon.HOME
            "WORK" -> FavoritePlace.Icon.WORK
            "GENERIC" -> FavoritePlace.Icon.STAR
            else -> error("unknown favorite type")

        }
        type = ISPlace.Type.ADDRESS
        address = ISAddress().apply {
            lat = this@toFavoriteRequest.address.latitude
            lon = this@toFavoriteRequest.address.longitude
            city = this@toFavoriteRequest.address.city
            name = this@toFavoriteRequest.address.street
        }
    }
}

/**
 * Fails if either coordinate is null.
 */
fun Coordinates.toLatLng(): Result<LatLng> = runCatching {
    LatLng(lat!!, lon!!)
}

/**
 * Requires the id, coordinates, label, subcategory id and parent category id, while the parent
 * category label may be null. The address is passed in two argument positions, and the last
 * argument is always true.
 */
fun FavoritePointOfInterest.toLocalModel() = runCatching {
    Place.PointOfInterest(
        pointOfInterest?.id!!,
        pointOfInterest.gisTypeId,
        pointOfInterest.coordinates!!.toLatLng().getOrThrow(),
        null,
        label!!,
        emptyList(),
        pointOfInterest.address,
        null,
        Place.PointOfInterest.Category(
            id = PointOfInterestSubCategory.fromString(pointOfInterest.subCategory!!.category!!.id!!),
            label = pointOfInterest.subCategory.category?.label
        ),
        Place.PointOfInterest.Category(
            id = PointOfInterestSubCategory.fromString(pointOfInterest.subCategory.id!!),
            label = pointOfInterest.subCategory.label
        ),
        pointOfInterest.city,
        pointOfInterest.address,
        true,
    )
}

/**
 * The favourite label takes priority over the station name. name!! is only evaluated, and can only
 * fail, when label is null.
 */
fun FavoriteBikeSharingStation.toLocalModel(): Result<Place.BikeSharingStation> = runCatching {
    Place.BikeSharingStation(
        id = bikeSharingStation?.id!!,
        gisTypeId = bikeSharingStation.gisTypeId,
        latLng = LatLng(
            bikeSharingStation.lat!!,
            bikeSharingStation.lon!!,
        ),
        name = label ?: bikeSharingStation.name!!,
        brandId = bikeSharingStation.operatorId!!,
    )
}

/**
 * All three fields are required, and any null among them yields a failed Result.
 */
fun CommercialMode.toLocalModel(): Result<CommercialModeModel> = runCatching {
    CommercialModeModel(
        id = id!!,
        name = name!!,
        color = color!!,
    )
}

/**
 * A failed commercial-mode conversion becomes null rather than failing the line. Id, both names,
 * mode and color are required.
 */
fun FavoriteLine.toLocalModel(): Result<Line> = runCatching {
    Line(
        line?.id!!,
        line.shortName!!,
        line.longName!!,
        line.imageName,
        line.mode!!.toModeModel(),
        line.color!!,
        line.textColor,
        line.commercialMode?.toLocalModel()?.getOrNull(),
        null,
        null,
        null,
    )
}

/**
 * stopPoint?.id!! fails when stopPoint itself is null, which lets later accesses skip safe calls.
 * Only the first mode is used, so a null or empty modes list fails the whole mapping. An empty
 * commercialModes list just leaves that field null. The direction is always an empty OUTWARD
 * value, and the stop area id is required.
 */
fun FavoriteStopPoint.toLocalModel() = runCatching {
    StopPoint(
        stopPoint?.id!!,
        null,
        com.calberio.ktulu.core.model.location.LatLng(
            stopPoint.latitude!!,
            stopPoint.longitude!!,
        ),
        stopPoint.name!!,
        null,
        stopPoint.city,
        null,
        stopPoint.modes?.firstOrNull()?.toModeModel()!!,
        Direction("", DirectionType.OUTWARD),
        stopPoint.commercialModes.firstOrNull()?.toLocalModel()?.getOrNull(),
        stopPoint.stopArea!!.id!!,
        emptyList(),
        emptyList(),
        WheelchairBoardingStatus.NoInfo,
        null,
        false,
        false,
        false,
    )
}
