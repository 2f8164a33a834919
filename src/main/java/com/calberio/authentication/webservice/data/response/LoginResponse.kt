package com.calberio.authentication.webservice.data.response

import com.google.gson.annotations.SerializedName

/**
 * The user token that login, single sign-on login and registration return.
 */
data class LoginResponse(
    @SerializedName(value = "access_token", alternate = ["accessToken"])
    val accessToken: String? = null,
    @SerializedName(value = "refresh_token", alternate = ["refreshToken"])
    val refreshToken: String? = null,
    @SerializedName(value = "expires_in", alternate = ["expiresIn"])
    val expiresIn: Int = 604800,
    @SerializedName("scope")
    val scope: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = "Bearer",
)
