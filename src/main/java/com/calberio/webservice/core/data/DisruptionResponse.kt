/*
 * Gson-mapped record of a single disruption: its id, operator, title, message text, raw date
 * strings, link and the lines it affects.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson can
 * leave fields missing from the JSON at these values. For example, a payload without category or
 * criticity yields TRAFFIC and MEDIUM.
 */
data class DisruptionResponse(
    @SerializedName("category") val category: String = "TRAFFIC",
    @SerializedName("criticity") val criticity: String = "MEDIUM",
    @SerializedName("id") val id: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("issueDate") val issueDate: String? = null,
    @SerializedName("messages" ) val messages: List<DisruptionMessage>? = emptyList(),
    @SerializedName("message" ) val message: String? = null,
    @SerializedName("updateDate" ) val updateDate: String? = null,
    @SerializedName("startValidity") val startValidity: String? = null,
    @SerializedName("endValidity") val endValidity: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("lines") val lines: List<LineResponse> = emptyList(),
)
