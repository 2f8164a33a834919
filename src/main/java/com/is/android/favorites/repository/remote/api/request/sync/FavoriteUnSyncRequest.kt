package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data class sent when we send un sync request
 */
data class FavoriteUnSyncRequest(
    @Expose @SerializedName("subscriber") val subscriber: FavoriteSyncSubscriber = FavoriteSyncSubscriber()
)
