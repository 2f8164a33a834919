/*
 * Gson-mapped holder for one disruption message's text, which may be null.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class DisruptionMessage(
    @SerializedName("text") val text: String? = null,
)
