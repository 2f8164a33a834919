/*
 * One raw origin with its destinations as parsed by Gson; toODEntry checks and filters both
 * afterwards.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class ODResponseEntry(
    @SerializedName(value = "origin") val origin: ODResponseElement? = null,
    @SerializedName(value = "destinations") val destinations: List<ODResponseElement> = emptyList()
)
