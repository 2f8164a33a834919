/*
 * Carries paging data read by Gson: the current page number, the page size, and the total counts
 * of elements and pages.
 */
package com.`is`.android.domain.ridesharing

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("number")
    val number: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("totalPages")
    val totalPages: Int
)
