/*
 * Gson root object holding the originDestinations list, which stays empty when the key is absent.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class ODResponse(
    @SerializedName(value = "originDestinations") val originDestinations: List<ODResponseEntry> = emptyList()
)
