/*
 * Pairs a numeric value with its unit, both mapped by Gson.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Amount(
    @SerializedName("value") val value: Float = -1.0f,
    @SerializedName("unit") val unit: String = ""
)
