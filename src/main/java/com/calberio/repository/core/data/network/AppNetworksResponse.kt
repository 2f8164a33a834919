/*
 * Gson-mapped wrapper around the list of networks under the "networks" key.
 */
package com.calberio.repository.core.data.network

import com.google.gson.annotations.SerializedName

data class AppNetworksResponse (
    @SerializedName("networks") val networks :List<AppNetworkResponse> = emptyList()
)
