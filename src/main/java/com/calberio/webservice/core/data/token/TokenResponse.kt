/*
 * Token endpoint reply, parsed by Gson, holding either tokens with their lifetime or an error with
 * a description.
 */
package com.calberio.webservice.core.data.token

import com.google.gson.annotations.SerializedName

/**
 * Each token field reads either snake_case or camelCase keys, and because every parameter has a
 * default, keys absent from the JSON keep these values.
 */
data class TokenResponse(
        @SerializedName(value = "access_token", alternate = ["accessToken"])
        val access_token: String? = null,

        @SerializedName(value = "refresh_token", alternate = ["refreshToken"])
        val refresh_token: String? = null,

        @SerializedName(value = "expires_in", alternate = ["expiresIn"])
        val expires_in: Int = 604800, // 7*24*60*60 -> 7 days

        @SerializedName("error")
        val error: String? = null,

        @SerializedName("error_description")
        val error_description: String? = null,

        @SerializedName("scope")
        val scope: String? = null,

        @SerializedName("token_type")
        val token_type: String? = "Bearer",
)
