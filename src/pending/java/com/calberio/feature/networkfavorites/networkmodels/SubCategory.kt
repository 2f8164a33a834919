package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

/**
 * A point of interest sub-category, with the category it belongs to.
 */
data class SubCategory(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("category")
    val category: Category? = null
) {
    data class Category(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("label")
        val label: String? = null
    )
}
