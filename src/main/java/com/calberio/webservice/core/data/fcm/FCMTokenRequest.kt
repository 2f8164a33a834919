/*
 * Gson request body with a required token and an optional sender id, JSON keys fixed by
 * @SerializedName.
 */
package com.calberio.webservice.core.data.fcm

import com.google.gson.annotations.SerializedName

data class FCMTokenRequest(
    @SerializedName("senderId") val senderId: String?,
    @SerializedName("token") val token: String
)
