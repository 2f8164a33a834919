/*
 * Holds a point-of-interest category's id and label, plus an optional nested category of the same
 * type. Categories can therefore chain to any depth, ending where category is null.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class PointOfInterestCategoryResponse(
    @SerializedName(
        value = "id"
    )
    val id: String? = null,
    @SerializedName(
        value = "label"
    )
    val label: String? = null,
    @SerializedName(
        value = "category"
    )
    val category: PointOfInterestCategoryResponse? = null
)
