/*
 * Gson-mapped search result holding an optional id and a list of places, empty by default.
 */
package com.calberio.repository.searchplace.data.model

import com.google.gson.annotations.SerializedName

data class PlaceResponses(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("places")
    val places: List<PlaceResponse> = emptyList(),
)
