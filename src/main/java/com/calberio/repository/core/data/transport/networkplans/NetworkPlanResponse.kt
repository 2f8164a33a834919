/*
 * Gson shape of one plan category, holding its code, its name and its map entries.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.google.gson.annotations.SerializedName

data class NetworkPlanResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("maps") val maps: List<SinglePlanResponse> = emptyList()
)
