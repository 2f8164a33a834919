/*
 * Request body carrying a single sessionId, serialized under the JSON key "sessionId".
 */
package com.`is`.android.domain.ridesharing

import com.google.gson.annotations.SerializedName

data class ConfirmEarlyPickupRequest(
    @SerializedName("sessionId") val sessionId: String
)
