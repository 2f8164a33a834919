/*
 * Carries one response's paging figures, mapped by Gson from the snake_case field names given in
 * each annotation.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("start_page") val startPage: Int,
    @SerializedName("items_on_page") val itemsOnPage: Int,
    @SerializedName("items_per_page") val itemsPerPage: Int,
    @SerializedName("total_result") val totalResult: Int
)
