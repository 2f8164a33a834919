/*
 * Gson-mapped summary for a category and criticity that splits linked disruptions into current
 * ones, future ones and grouped future ones.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class DisruptionListInfoResponse(
    @SerializedName("category") val category: String? = null,
    @SerializedName("criticity") val criticity: String? = null,
    @SerializedName("currents") val currents: List<DisruptionLink> = emptyList(),
    @SerializedName("futures") val futures: List<DisruptionLink> = emptyList(),
    @SerializedName("groupedFutures") val groupedFutures: List<DisruptionGroup> = emptyList()
)
