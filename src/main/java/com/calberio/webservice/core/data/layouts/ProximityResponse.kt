/*
 * Raw proximity filter: a category, its type names, and the mode strings shared by those types.
 */
package com.calberio.webservice.core.data.layouts

import com.google.gson.annotations.SerializedName

data class ProximityResponse(
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("types")
    val types: List<String> = emptyList(),
    @SerializedName("modes")
    val modes: List<String> = emptyList()
)
