/*
 * Gson-serialisable request body that pairs a tag string with a list of BIContent events.
 */
package com.calberio.webservice.bicollector

import com.google.gson.annotations.SerializedName
import com.calberio.model.bicollector.data.BIContent

data class BIRequest(
    @SerializedName("tag") val tag: String,
    @SerializedName("events") val events: List<BIContent>
)
