/*
 * Request body for syncing preferences; Gson writes the trip planner under the JSON key
 * tripPlanner.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calberio.authentication.webservice.data.user.UserPreferencesResponse

data class FavoriteSyncPreferencesRequest(
    @Expose
    @SerializedName("tripPlanner")
    val tripPlanner: UserPreferencesResponse.TripPlanner = UserPreferencesResponse.TripPlanner()
)
