/*
 * Raw schedule-result tab: a tab name and the mode strings mapped into that tab.
 */
package com.calberio.webservice.core.data.layouts

import com.google.gson.annotations.SerializedName

data class LayoutTabModesResponse(
    @SerializedName("tabName")
    val tabName: String? = null,
    @SerializedName("modes")
    val modes: List<String> = emptyList()
)
