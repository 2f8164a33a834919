/*
 * Body for pricing an origin–destination trip, sent as two plain strings.
 */
package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName

data class ODPriceRequest(
    @SerializedName("origin")
    private val origin: String,
    @SerializedName("destination")
    private val destination: String,
)
