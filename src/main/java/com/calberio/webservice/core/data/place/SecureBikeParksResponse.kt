/*
 * Holds the list of secure bike park responses under the "secureBikeParks" key, which defaults to
 * empty.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class SecureBikeParksResponse(
    @SerializedName("secureBikeParks") val secureBikeParks: List<SecureBikeParkResponse> = listOf()
)
