/*
 * Gson reads a route KPI object into this class, and its subKPIs array nests further instances of
 * the same type.
 */
package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so keys absent from the JSON leave nulls and an empty subKpi list.
 */
data class KpiResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("subKPIs")
    val subKpi: List<KpiResponse> = emptyList(),
)
