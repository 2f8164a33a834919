/*
 * Social login details, where provider defaults to classic and token and userId default to null.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class SocialLogin(
    @SerializedName("provider")
    val provider: String = "classic",
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("userId")
    val userId: String? = null
)
