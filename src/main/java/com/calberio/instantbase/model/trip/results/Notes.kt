/*
 * Gson-mapped pair of a required code string and its description.
 */
package com.calberio.instantbase.model.trip.results

import com.google.gson.annotations.SerializedName

data class Notes(
    @SerializedName("code")
    val code: String,

    @SerializedName("description")
    val description: String
)
