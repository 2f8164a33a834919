/*
 * Holds one favorites payload split into five lists by kind of favorite, each bound to its JSON
 * key through SerializedName.
 */
package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

/**
 * Every list defaults to empty, so a key missing from the JSON yields an empty list instead of
 * null.
 */
data class FavoriteResponse(
    @SerializedName("favoriteAddresses")
    val favoriteAddresses: List<FavoriteAddress> = emptyList(),
    @SerializedName("favoriteBikeSharingStations")
    val favoriteBikeSharingStations: List<FavoriteBikeSharingStation> = emptyList(),
    @SerializedName("favoriteLines")
    val favoriteLines: List<FavoriteLine> = emptyList(),
    @SerializedName("favoritePointOfInterests")
    val favoritePointOfInterests: List<FavoritePointOfInterest> = emptyList(),
    @SerializedName("favoriteStopPoints")
    val favoriteStopPoints: List<FavoriteStopPoint> = emptyList()
)
