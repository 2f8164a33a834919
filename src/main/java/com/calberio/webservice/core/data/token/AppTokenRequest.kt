/*
 * Request body carrying a grant type and client credentials, serialized by Gson under camelCase
 * keys.
 */
package com.calberio.webservice.core.data.token

import com.google.gson.annotations.SerializedName

data class AppTokenRequest(
        @SerializedName("grantType") val grantType: String,
        @SerializedName("clientId") val clientId: String,
        @SerializedName("clientSecret") val clientSecret: String,
)
