/*
 * Carries the subscriber id, serialized under "id", that FavoriteUnSyncRequest wraps.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavoriteSyncSubscriber(
        @Expose @SerializedName("id") val id: String = ""
)
