/*
 * Password reset body carrying a password and a token, both required.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("password")
    val password: String,
    @SerializedName("token")
    val token: String
)
