/*
 * Credential login body with username and password, where provider is nullable.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class UserLoginRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("provider")
    val provider: String?
)
