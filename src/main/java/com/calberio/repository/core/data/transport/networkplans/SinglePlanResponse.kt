/*
 * Gson shape of one plan entry; every field is nullable and defaults to null when its JSON key is
 * absent.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.google.gson.annotations.SerializedName

data class SinglePlanResponse(
    @SerializedName("label") val label: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("timestamp") val timestamp: Long? = null,
    @SerializedName("size")val sizeInMb: Double? = null,
)
