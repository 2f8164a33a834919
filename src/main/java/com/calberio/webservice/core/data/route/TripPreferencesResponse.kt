/*
 * Gson model for trip preferences carrying an optional accessibility flag.
 */
package com.calberio.webservice.core.data.route

import com.google.gson.annotations.SerializedName

data class TripPreferencesResponse(
    @SerializedName("accessibility")
    val accessibility: Boolean? = null
)
