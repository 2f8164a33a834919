/*
 * Ride-sharing journey request holding an ad id, from and to places as FromTo ids, and modes
 * defaulting to only RIDESHARING.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class RidesharingUserJourneyRequest(
    @SerializedName("rideSharingAdId") var rideSharingAdId: String? = null,
    @SerializedName("from") var from: FromTo? = null,
    @SerializedName("to") var to: FromTo? = null,
    @SerializedName("modes") val modes: List<String>? = listOf("RIDESHARING")
)
