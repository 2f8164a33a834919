/*
 * Gson maps a user's rating totals here: a sum, a count and a rate, each null when absent.
 */
package com.calberio.authentication.webservice.data.user

import com.google.gson.annotations.SerializedName

data class UserRatingResponse(
    @SerializedName("sum")
    val sum: Int? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("rate")
    val rate: Float? = null,
)
