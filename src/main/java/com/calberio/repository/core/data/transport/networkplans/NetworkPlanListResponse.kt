/*
 * Gson shape of a plan list, holding an optional key and the plan items for that key.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.google.gson.annotations.SerializedName

data class NetworkPlanListResponse(
    @SerializedName("key") val key: String? = null,
    @SerializedName("items") val items: List<NetworkPlanResponse> = emptyList()
)
