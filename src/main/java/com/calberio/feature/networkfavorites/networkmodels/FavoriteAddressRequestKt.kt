/*
 * Factory functions build favorite-creation request bodies and fix each one's type string, so
 * callers pass only the identifying data. Lines, stop points and bike-sharing stations share
 * FavoriteTopologyRequest, while addresses and POIs use their own request types.
 */
package com.calberio.feature.networkfavorites.networkmodels

fun FavoriteLineRequest(id: String) = FavoriteTopologyRequest(type = "LINE", id = id, lineIds = null)

fun FavoriteAddressRequest(
    label: String,
    category: String,
    latitude: Double,
    longitude: Double,
    street: String,
    zipCode: String? = null,
    state: String? = null,
    city: String? = null,
    country: String? = null
) = FavoriteAddressRequest(
    label = label,
    category = category,
    latitude = latitude,
    longitude = longitude,
    street = street,
    zipCode = zipCode,
    state = state,
    city = city,
    country = country,
    type = "ADDRESS"
)

/**
 * Only stop points carry line ids; the line and bike-station builders pass null.
 */
fun FavoriteStopPointRequest(id: String, lineIds: List<String>) =
    FavoriteTopologyRequest(type = "STOP_POINT", id = id, lineIds = lineIds)

fun FavoriteBikeSharingStationRequest(id: String) =
    FavoriteTopologyRequest(type = "BIKE_SHARING_STATION", id = id, lineIds = null)

fun FavoritePoiRequest(id: String, label: String) =
    FavoritePoiRequest(id, label, "POI")
